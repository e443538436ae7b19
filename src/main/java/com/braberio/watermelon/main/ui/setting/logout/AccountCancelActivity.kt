/*
 * Confirmation screen for cancelling an account. The back and cancel buttons simply finish the
 * screen. The confirm button collects viewModel.observeCancelResult in lifecycleScope. A true
 * result opens AccountCancelResultActivity and closes this screen, while false shows a toast. The
 * title is formatted with the customer service phone number from H5Config.
 */
package com.braberio.watermelon.main.ui.setting.logout

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.braberio.watermelon.main.databinding.ActivityAccountCancelBinding
import com.braberio.watermelon.main.ui.setting.AccountCancelViewModel
import app.router.H5Config
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.res.StringRes
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@AndroidEntryPoint
class AccountCancelActivity : Hilt_AccountCancelActivity<ActivityAccountCancelBinding>() {

    private val viewModel: AccountCancelViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the toolbar below the status bar, which is then given dark icons on a light
        // background.
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.cancelTitle.text = getString(StringRes.cancel_account_submit_tips_first, H5Config.instance.getCustomerPhone())
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.confirmCancelAccount.setOnClickListener {
            // lifecycleScope cancels this collection if the activity is destroyed before a result
            // arrives.
            lifecycleScope.launch {
                viewModel.observeCancelResult().collect {
                    if (it) {
                        val intent = Intent(this@AccountCancelActivity, AccountCancelResultActivity::class.java)
                        this@AccountCancelActivity.startActivity(intent)
                        // Finishing here keeps the back button on the result screen from returning
                        // to this confirmation.
                        this@AccountCancelActivity.finish()
                    } else {
                        Toaster.show("注销申请失败!")
                    }
                }
            }
        }
    }
}
