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

/**
 * ViewBinding 基础 Fragment：绑定随视图创建，视图销毁时释放。
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    open val binding: VB
        get() = bindingDelegate.binding

    /**
     * 视图创建后初始化界面
     */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    /**
     * 刷新页面数据
     */
    open fun onRefreshData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        with(bindingDelegate) { createViewWithBinding(inflater, container) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * 注册返回事件，onBackPressed 返回 true 表示已自行处理
     */
    protected fun registerBackPressHandler(owner: LifecycleOwner, onBackPressed: () -> Boolean): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) {
                    return
                }
                // Disabled while the press is passed on, so it does not come back here.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
        return callback
    }
}
