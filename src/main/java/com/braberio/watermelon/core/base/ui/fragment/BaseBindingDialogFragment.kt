/*
 * Base for dialog fragments whose content comes from a ViewBinding delegate. The lifecycle
 * callbacks run in order: onCreate picks the dialog style, onCreateView inflates the binding and
 * clears the window background, and onViewCreated hands off to the subclass hooks. A nested
 * back-press callback can consume a press or pass it on to the activity.
 */
package com.braberio.watermelon.core.base.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.braberio.watermelon.core.res.R

/**
 * 通用对话框基类，类似 [BaseBindingFragment] 但适用于 DialogFragment。
 *
 * 统一处理：
 * - ViewBinding 委托绑定
 * - 对话框样式与透明窗口背景
 * - 统一的 onViewCreated + onViewReady 调用
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * 通过委托创建 ViewBinding 并返回其根视图。
     */
    open fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    /**
     * 获取 ViewBinding 实例。
     */
    open val binding: VB
        get() = bindingDelegate.binding

    /**
     * 视图准备就绪回调。
     */
    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    /**
     * Binding 初始化完成。
     */
    open fun onBindingReady() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConfirmDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = createViewWithBinding(inflater, container)
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows. When
        // no dialog exists, the safe calls skip this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady always finishes before onBindingReady is called.
        onViewReady(view, savedInstanceState)
        onBindingReady()
    }

    /**
     * This callback starts disabled. Its lateinit fields must be assigned before a press reaches
     * it, or reading them throws.
     */
    class AddOnBackPressedCallback protected constructor() : OnBackPressedCallback(false) {
        lateinit var fragment: BaseBindingDialogFragment<ViewBinding>
        lateinit var canGoBack: () -> Boolean

        override fun handleOnBackPressed() {
            if (canGoBack()) {
                return
            }
            // The callback disables itself before re-dispatching, so the dispatcher does not call
            // it again. The press then goes to the next handler, and the callback is re-enabled
            // afterwards.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
