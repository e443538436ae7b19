/*
 * Manages one lazily built XPopup loading dialog tied to a single Context. show creates the dialog
 * on first use, closes it if it is visible, updates the title and opens it again; dismiss only
 * closes a visible dialog.
 */
package app.bar

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.XPopup

class LoadingHelper(private val context: Context) {

    private var loadingView: LoadingPopupView? = null
    fun dismiss() {
        // Popup work is skipped once the hosting Activity is finishing.
        if (context is Activity && context.isFinishing) return
        loadingView?.takeIf { loadingView?.isShow() ?: false }?.dismiss()
    }

    fun show(content: String?) {
        if (loadingView == null) {
            // The first content becomes the initial title; later calls change the title only when
            // content is non-empty.
            loadingView = XPopup.Builder(context).asLoading(content)
        }
        loadingView?.takeIf { loadingView?.isShow() ?: false }?.dismiss()
        if (!TextUtils.isEmpty(content)) {
            loadingView?.setTitle(content)
        }
        if (context is Activity && context.isFinishing) return
        loadingView?.show()
    }
}
