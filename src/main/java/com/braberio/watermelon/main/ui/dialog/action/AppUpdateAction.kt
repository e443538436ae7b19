/*
 * Wraps the app update dialog as a task with setSync(false); runNext is called only from the
 * dialog's completion callback, so it waits until that callback fires.
 */
package com.braberio.watermelon.main.ui.dialog.action

import android.content.Context
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.main.ui.dialog.AppUpdateDialog
import app.task.AbstractTask

class AppUpdateAction(
    private val context: Context,
    private val updateInfo: AppUpgrade
) : AbstractTask() {
    init {
        setSync(false)
    }

    override fun execute() {
        // 显示更新弹窗，并传递一个回调
        AppUpdateDialog.show(context, updateInfo) {
            // 回调中执行下一个任务
            runNext()
        }
    }
}
