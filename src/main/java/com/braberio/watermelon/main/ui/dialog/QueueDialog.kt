/*
 * Shows a bottom popup that hosts a QueueDialog2 fragment built from a DispatchQueueInfo, which
 * may be null. onCreate() lets the frame container wrap its content, creates the fragment, hooks
 * its action callback and places it into that container, while onDismiss() removes it.
 * updateQueueInfo forwards new data to the fragment once it exists. Both lifecycle hooks cast the
 * context, so it must be a FragmentActivity.
 */
package com.braberio.watermelon.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo
import com.braberio.watermelon.main.ui.queue.QueueDialog2
import com.lxj.xpopup.core.BottomPopupView
import app.res.IdRes
import app.res.LayoutRes

@SuppressLint("ViewConstructor")
class QueueDialog(
    context: Context,
    private val dispatchQueueInfo: DispatchQueueInfo?
) : BottomPopupView(context) {

    private lateinit var queueFragment: QueueDialog2


    override fun onDismiss() {
        val fragmentManger = (context as FragmentActivity).supportFragmentManager
        fragmentManger.beginTransaction().remove(queueFragment).commitAllowingStateLoss()
    }

    override fun onCreate() {
        // 获取 FrameLayout 的 LayoutParams
        val frameLayout = findViewById<FrameLayout>(IdRes.frame_layout)
        // Wrapping content lets the popup's height follow the fragment instead of the height set
        // in the layout.
        val layoutParams = frameLayout.layoutParams
        // 设置 FrameLayout 的高度为 WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 应用更新后的 LayoutParams
        frameLayout.layoutParams = layoutParams

        queueFragment = QueueDialog2.newInstance(dispatchQueueInfo);

        queueFragment.setDialogListener(object : QueueDialog2.DialogListener {
            // The fragment hands in its own action; the popup closes first and the action runs
            // after dismissal, which also triggers onDismiss and removes the fragment.
            override fun onAction(dismissWith: () -> Unit) {
                this@QueueDialog.dismissWith {
                    dismissWith()
                }
            }
        });
        val fragmentManger = (context as FragmentActivity).supportFragmentManager
        fragmentManger.beginTransaction().run {
            // The fragment goes into the same frame_layout whose height was just set to wrap
            // content.
            replace(IdRes.frame_layout, queueFragment)
            setReorderingAllowed(true)
            addToBackStack(QueueDialog2::class.java.simpleName)
            commit()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_frame_layout;
    }

    fun updateQueueInfo(dispatchQueueInfo: DispatchQueueInfo?) {
        // Calls made before onCreate are dropped silently instead of throwing, because the
        // fragment does not exist yet.
        if (::queueFragment.isInitialized) {
            queueFragment.updateQueueInfo(dispatchQueueInfo)
        }
    }
}
