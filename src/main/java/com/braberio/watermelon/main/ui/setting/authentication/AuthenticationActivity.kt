/*
 * Runs the real-name check screen, where a name and an ID number are entered and verified. Two
 * text watchers enable the submit button only while both fields hold text. Submitting shows a
 * loading state and calls the view model's verifyIdentity. A failure callback hides the loading
 * state and toasts the message. Each value collected from the returned flow refreshes user info
 * and opens a result dialog. Confirming the dialog masks the ID, opens AuthenticationInfoActivity
 * and closes this screen.
 */
package com.braberio.watermelon.main.ui.setting.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SpaceInputFilter
import app.bar.SystemBarUtils
import app.res.StringRes
import app.router.H5Config
import com.braberio.watermelon.main.databinding.ActivitySettingAuthenticationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.hjq.toast.Toaster

class AuthenticationActivity : Hilt_AuthenticationActivity<ActivitySettingAuthenticationBinding>() {

    private val viewModel: AuthenticationViewModel by viewModels()

    /**
     * 验证身份证
     */
    private fun checkAuthentication() {
        val name = binding.authenticationInputNameEt.text.toString().trim()
        val idCard = binding.authenticationInputCardEt.text.toString().trim()
        lifecycleScope.launch {
            // Both values are trimmed before sending, although the watchers test the untrimmed
            // text.
            viewModel.verifyIdentity(name, idCard) { msg ->
                // 失败
                runBlocking(Dispatchers.Main) {
                    dismissLoading()
                    Toaster.show(msg)
                }
            }.collect {
                viewModel.refreshUserInfo()
                showResultDialog()
            }
        }
    }

    /**
     * 验证成功 展示弹窗
     */
    private fun showResultDialog() {
        dismissLoading()
        AuthenticationResultDialog.show(this) {
            // 跳转下一页
            val name = binding.authenticationInputNameEt.text.toString()
            val idCard = binding.authenticationInputCardEt.text.toString()
            // The first 3 and last 4 characters stay visible and the middle is starred. With 18
            // characters, maskCount is 11 and the range from 3 to 14 becomes 11 stars. With 8
            // characters, one star replaces index 3. IDs shorter than 8 characters pass through
            // unmasked.
            val newIdCard = if (idCard.length >= 8) {
                val maskCount = idCard.length - 7
                val maskStr = "*".repeat(maskCount)
                idCard.replaceRange(3, idCard.length - 4, maskStr).toString()
            } else {
                idCard
            }
            AuthenticationInfoActivity.start(this, name, newIdCard)
            finish()
        }
    }

    private fun setupInputWatchers() {
        // 输入框输入监听
        binding.authenticationInputNameEt.filters = arrayOf(SpaceInputFilter())
        // Limits the ID field to 18 characters.
        val lengthFilter = InputFilter.LengthFilter(18)
        binding.authenticationInputCardEt.filters = arrayOf(SpaceInputFilter(), lengthFilter)
        binding.authenticationInputNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each watcher gets only its own field's new text as s, so it reads the other field
            // directly to decide the button state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val idCard = binding.authenticationInputCardEt.text.toString()
                binding.authenticationSubmitCd.isEnabled = !s.isNullOrEmpty() && idCard.isNotEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.authenticationInputCardEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = binding.authenticationInputNameEt.text.toString()
                binding.authenticationSubmitCd.isEnabled = !s.isNullOrEmpty() && name.isNotEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onSubmitClick() {
        // The loading state shown here is dismissed either in the failure callback or in
        // showResultDialog.
        showLoading("实名中...")
        // 验证身份证
        checkAuthentication()
    }

    private fun onBackClick() {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { onBackClick() }
        setupInputWatchers()
        binding.authenticationSubmitCd.setOnClickListener { onSubmitClick() }
        // The privacy URL is filled into the formatted content string.
        binding.authContent.text = getString(StringRes.authentication_content_text, H5Config.privacyUrl)
    }

    companion object {

        fun start(context: Context) {
            val starter = Intent(context, AuthenticationActivity::class.java)
            context.startActivity(starter)
        }
    }
}
