/*
 * Runs the account-deletion screen, where the confirm button calls deleteUser. deleteUser shows a
 * loading dialog and collects DeleteUserViewModel's flow inside lifecycleScope. The error callback
 * dismisses loading and shows a toast. Each emitted value dismisses loading, clears the stored
 * token, the user info and the feature-switch keys, then opens login and finishes. The back and
 * cancel buttons only finish the activity.
 */
package com.braberio.watermelon.main.ui.setting

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import app.router.FeatureSwitchKeys
import app.storage.TokenStore
import app.storage.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.provider.LoginServiceProvider
import com.braberio.watermelon.main.databinding.ActivityDeleteUserBinding
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/main/activity/delete_user")
@AndroidEntryPoint
class DeleteUserActivity : Hilt_DeleteUserActivity<ActivityDeleteUserBinding>() {

    private val viewModel by viewModels<DeleteUserViewModel>()

    private fun deleteUser() {
        showLoading("正在注销...")
        lifecycleScope.launch {
            viewModel.deleteAccount {
                dismissLoading()
                // A null error message falls back to the fixed failure text.
                Toaster.show(it ?: "注销失败，请稍后重试")
            }.collect {
                dismissLoading()
                // The local session is cleared before LoginServiceProvider.login runs, so login
                // starts without the old token or user info.
                TokenStore.instance.clear()
                UserManager.instance.clearUserInfo()
                // Only the keys listed in FeatureSwitchKeys.switchKeys are removed, and other
                // values in the default MMKV stay.
                MMKV.defaultMMKV().removeValuesForKeys(FeatureSwitchKeys.switchKeys)
                Toaster.show("注销成功")
                Logger.i("用户注销成功")
                LoginServiceProvider.login(this@DeleteUserActivity)
                finish()
            }
        }
    }

    private fun onBackClicked(view: View) = finish()
    private fun onConfirmClicked(view: View)=deleteUser()
    private fun onCancelClicked(view: View) = finish()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        // 初始化返回按钮（离开按钮）点击事件
        binding.toolbarBack.setOnClickListener(this::onBackClicked)
        // 初始化取消按钮点击事件
        binding.btnCancel.setOnClickListener(this::onCancelClicked)
        // Confirm starts deletion directly, without a second prompt.
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked)
    }

    companion object
}
