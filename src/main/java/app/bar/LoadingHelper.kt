package app.bar

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.impl.LoadingPopupView
import popup.PopupFactory

class LoadingHelper(private val context: Context) {

    private var loadingView: LoadingPopupView? = null
    fun dismiss() {
        if (context is Activity && context.isFinishing) return
        loadingView?.takeIf { loadingView?.Oooo0O0() ?: false }?.OooOo0o()
    }

    fun show(content: String?) {
        if (loadingView == null) {
            loadingView = PopupFactory.LoadingPopupBuilder(context).setTitle(content)
        }
        loadingView?.takeIf { loadingView?.Oooo0O0() ?: false }?.OooOo0o()
        if (!TextUtils.isEmpty(content)) {
            loadingView?.OooooOO(content)
        }
        if (context is Activity && context.isFinishing) return
        loadingView?.OoooO0()
    }
}
