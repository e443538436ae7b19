/*
 * Hosts SaveKeyboardConfigFragment inside a full-screen XPopup. The show method builds a popup
 * that can't be dragged or closed from outside, onCreate places a new fragment into the layout's
 * frame and wires its listener, and onDismiss removes that same fragment. The context must be a
 * FragmentActivity, since both transactions cast it. The fragment field is the shared state that
 * links creation and removal.
 */
package com.braberio.watermelon.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment
import com.lxj.xpopup.impl.FullScreenPopupView

import app.res.IdRes
import app.res.LayoutRes

import com.lxj.xpopup.enums.PopupAnimation

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog(
    context: Context,
    private val keyboardName: String,
    private val keyboardConfig: String
) : FullScreenPopupView(context) {


    /**
     * Assigned in onCreate and read by onDismiss, so onCreate must run first.
     */
    private lateinit var fragment: SaveKeyboardConfigFragment


    override fun onDismiss() {
        (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
            remove(fragment)
            // With commitAllowingStateLoss the removal still goes ahead after the activity has
            // saved its state.
            commitAllowingStateLoss()
        }
    }

    override fun onCreate() {
        fragment = SaveKeyboardConfigFragment.newInstance(keyboardName, keyboardConfig)
        // When the fragment reports a save, this popup calls dismiss.
        fragment.setDialogListener(object : KeyboardSaveListener {
            override fun onDone() {
                dismiss()
            }
        });
        
        (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
            replace(IdRes.frame_layout, fragment)
            setReorderingAllowed(true)
            addToBackStack(SaveKeyboardConfigFragment::class.java.simpleName)
            commit()
        }
    }


    interface KeyboardSaveListener {
        fun onDone()
    }

    companion object {
        fun show(context: Context, keyboardName: String, keyboardConfig: String) {
            // Back presses and outside touches are disabled, and isDestroyOnDismiss(true) asks
            // XPopup to destroy the popup once it closes.
            XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true).asCustom(
                    SaveKeyboardConfigDialog(context, keyboardName, keyboardConfig)
                ).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_frame_layout
    }
}
