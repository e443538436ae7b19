package com.braberio.watermelon.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment
import com.lxj.xpopup.impl.FullScreenPopupView

import app.res.IdRes
import app.res.LayoutRes

import enums.PopupAnimationType

import popup.PopupFactory

/**
 * Takes extra constructor arguments and is only built in code through show, so lint's
 * ViewConstructor check is suppressed.
 */
@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog(
    context: Context,
    private val keyboardName: String,
    private val keyboardConfig: String
) : FullScreenPopupView(context) {


    private lateinit var fragment: SaveKeyboardConfigFragment


    /**
     * Casts context to FragmentActivity, so any other context throws ClassCastException. The
     * fragment must already exist by now.
     */
    override fun Oooo0o() {
        (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
            OooOOo0(fragment)
            OooOO0()
        }
    }

    override fun Oooo0o0() {
        // A fresh fragment is built with the given name and config each time this runs.
        fragment = SaveKeyboardConfigFragment.newInstance(keyboardName, keyboardConfig)
        // When the fragment reports a save, this popup calls OooOo0o.
        fragment.setDialogListener(object : KeyboardSaveListener {
            override fun onSaved() {
                OooOo0o()
            }
        });
        
        (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
            OooOOo(IdRes.frame_layout, fragment)
            OooOo0(true)
            // The back-stack entry is named after the fragment class.
            addToBackStack(SaveKeyboardConfigFragment::class.java.simpleName)
            OooO()
        }
    }


    interface KeyboardSaveListener {
        fun onSaved()
    }

    companion object {
        fun show(context: Context, keyboardName: String, keyboardConfig: String) {
            // Back press, outside touch and drag are all off, so none of these gestures closes the
            // popup.
            PopupFactory.LoadingPopupBuilder(context).popupAnimation(PopupAnimationType.NoAnimation).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true).asCustom(
                    SaveKeyboardConfigDialog(context, keyboardName, keyboardConfig)
                ).OoooO0()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_frame_layout
    }
}
