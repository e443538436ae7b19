/*
 * Base activity that inflates its ViewBinding through ActivityBindingDelegate and owns a lazily
 * created loading dialog. onCreate fixes the order of setup: attachActivity sets the content view
 * with the binding, then on API 28+ the window may draw into short-edge display cutouts, and the
 * status bar is made transparent. After that the subclass's initView runs, followed by
 * onAfterCreate. The showLoading, showDefaultLoading and dismissLoading calls all go through one
 * LoadingHelper, which is built on first use.
 */
package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity

import com.dylanc.viewbinding.base.ActivityBindingDelegate

import app.bar.LoadingHelper
import app.bar.SystemBarUtils

import com.braberio.watermelon.core.res.R

import com.orhanobut.logger.Logger

@SuppressLint("NewApi")
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private val bindingHolder = ActivityBindingDelegate<VB>()
    /**
     * Served by the delegate once attachActivity has set the content view during onCreate.
     */
    open val binding: VB get() = bindingHolder.binding

    private val loadingDialog: LoadingHelper by lazy { LoadingHelper(this) }

    open fun attachActivity(activity: Activity) {
        with(bindingHolder) { activity.setContentViewWithBinding() }

    }

    open fun onAfterCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, so subclass setup can already reach views through binding.
        attachActivity(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = window
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        SystemBarUtils.setTransparentStatusBar(this)
        initView(savedInstanceState)
        onAfterCreate()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 获取加载弹窗
     */
    @JvmName("loadingHelper") // the lazy property's own getter is getLoadingDialog
    private fun getLoadingDialog(): LoadingHelper = loadingDialog

    /**
     * 显示默认的加载弹窗
     */
    fun showDefaultLoading() {
        // Uses the default_loading string resource as the message.
        showLoading(getString(R.string.default_loading))
    }

    /**
     * 显示加载弹窗
     * @param msg 加载弹窗文字
     */
    fun showLoading(msg: String) {
        getLoadingDialog().show(msg)
    }

    /**
     * 关闭加载弹窗
     */
    @UiThread
    fun dismissLoading() {
        Logger.d("dismissLoading")
        getLoadingDialog().dismiss()
    }
}
