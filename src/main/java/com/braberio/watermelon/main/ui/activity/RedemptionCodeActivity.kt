/*
 * Lets the user enter a redemption code and submit it, showing each result or error as a toast. A
 * tap on submit trims the input, stops on empty text, and otherwise collects the view model's Flow
 * inside lifecycleScope. The view model hands error messages back through a callback. The keyboard
 * is shown after a short delay in onResume and hidden in onPause, so it follows the page in and
 * out of the foreground.
 */
package com.braberio.watermelon.main.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.main.databinding.ActivityRedemptionCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.bar.SpaceInputFilter
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

/**
 * 兑换码页面
 * 跳转示例: ARouter.getInstance().build("/main/activity/redemption_code").navigation()
 */
@Route(path = "/main/activity/redemption_code")
@AndroidEntryPoint
class RedemptionCodeActivity : Hilt_RedemptionCodeActivity<ActivityRedemptionCodeBinding>() {

    private val viewModel: RedemptionCodeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }

        // Assigning a new array replaces any input filters the view already had, such as a length
        // limit set in the layout.
        binding.editRedemptionCode.filters = arrayOf(SpaceInputFilter())

        binding.btnSubmit.setOnClickListener {
            // Trimming first means input of only spaces, such as "   ", becomes empty and takes
            // the empty-code branch.
            val code = binding.editRedemptionCode.text.toString().trim()
            if (code.isNotEmpty()) {
                // Collection runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed. Every emitted string is shown, not only the first.
                lifecycleScope.launch {
                    viewModel.submitRedemptionCode(
                        redemptionCode = code,
                        onError = { Toaster.show(it) }
                    ).collect { result ->
                        Toaster.show(result)
                    }
                }
            } else {
                Toaster.show("兑换码不能为空")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟 200ms 聚焦输入框并弹出键盘
        binding.editRedemptionCode.postDelayed({
            // Runs from a runnable posted to the input view, after onResume has returned.
            focusCodeInput()
        }, 200)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard only if some view still has focus.
        hideKeyboard()
    }

    private fun focusCodeInput() {
        // The view must hold focus before showSoftInput, or the input method has no target.
        // SHOW_IMPLICIT is only a request, and the input method may decline it.
        binding.editRedemptionCode.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editRedemptionCode, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
