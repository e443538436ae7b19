/*
 * Wires the two answers of the privacy dialog to their effects. show needs a context whose
 * application is a BaseApplication, because agreeing casts to it.
 */
package com.braberio.watermelon.main.ui.dialog.action

import android.app.Activity
import android.content.Context
import com.braberio.watermelon.core.base.BaseApplication
import com.braberio.watermelon.main.ui.dialog.PrivacyAuthorizationDialog
import com.tencent.mmkv.MMKV
import kotlin.system.exitProcess

/**
 * Privacy consent asked at the start of a session: agreeing stores "privacy_status" (read by
 * HomeViewModel and BaseApplication) and runs the application's consent-gated setup, declining
 * closes the app.
 */
class NewSessionDialogAction(private val context: Context) {

    fun show() {
        // On decline, the task's activities are finished only when the context is an Activity, and
        // then the process is killed. On agree, the flag is written before setup runs, so it is
        // kept even if setup throws.
        PrivacyAuthorizationDialog.show(
            context,
            exitApp = {
                (context as? Activity)?.finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(0)
            },
            agreePrivacyAuthorization = {
                MMKV.defaultMMKV().encode("privacy_status", true)
                (context.applicationContext as BaseApplication).initPrivacyServices()
            }
        )
    }
}
