package com.braberio.watermelon.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    open fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    open val binding: VB
        get() = bindingDelegate.binding

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    open fun onBindingReady() = Unit

    /**
     * The callback is enabled at once and follows owner's lifecycle, so it is removed when owner
     * is destroyed. onBackPressed returns true to consume the press; it is asked only while this
     * fragment is resumed (a pager's off-screen pages stay started), else the press passes on.
     */
    protected fun addOnBackPressed(owner: LifecycleOwner, onBackPressed: () -> Boolean): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isResumed && onBackPressed()) {
                    return
                }
                // Disabled during the re-dispatch so it does not receive its own press again, then
                // re-armed for later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
        return callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
        onBindingReady()
    }

    fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(activity, dpValue)
    }

    fun pxToDp(pxValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest value. For example, 100px at density 3 gives 33.8,
        // which truncates to 33.
        return (pxValue / scale + 0.5f).toInt()
    }
}
