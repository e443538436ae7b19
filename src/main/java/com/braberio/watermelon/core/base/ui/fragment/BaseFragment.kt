/*
 * Narrows the base binding fragment's onViewReady hook to an initView that subclasses override. It
 * also adds an empty refresh hook and a back-press helper.
 */
package com.braberio.watermelon.core.base.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 基础 Fragment：绑定随视图创建，视图销毁时释放。
 */
abstract class BaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * 视图创建后初始化界面
     */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    /**
     * 刷新页面数据
     */
    open fun onRefreshData() {}

    /**
     * Passes the ready view and the saved state straight through, so initView runs when the base
     * reports the view ready.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) = initView(view, savedInstanceState)

    /**
     * 注册返回事件，onBackPressed 返回 true 表示已自行处理
     */
    protected fun registerBackPressHandler(owner: LifecycleOwner, onBackPressed: () -> Boolean): OnBackPressedCallback =
        addOnBackPressed(owner, onBackPressed)
}
