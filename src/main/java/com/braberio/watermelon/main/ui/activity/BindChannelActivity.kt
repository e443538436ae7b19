/*
 * Screen for entering a channel code and submitting it for binding. The keyboard is raised shortly
 * after each resume and dropped on pause. On submit, the trimmed code is checked locally first,
 * then sent through the view model inside lifecycleScope. Messages from the error callback and
 * from each flow emission both become toasts.
 */
package com.braberio.watermelon.main.ui.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SpaceInputFilter
import app.bar.SystemBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.main.databinding.ActivityBindChannelBinding
import kotlinx.coroutines.launch
import com.hjq.toast.Toaster

@Route(path = "/main/activity/bind_channel")
class BindChannelActivity : Hilt_BindChannelActivity<ActivityBindChannelBinding>() {

    private val viewModel: BindChannelViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Posted on the field with a 200 ms delay instead of called directly, so focusing and
        // showing the keyboard run after the resume pass.
        binding.editChannelCode.postDelayed({ showKeyboard() }, 200)
    }

    override fun initView(savedInstanceState: Bundle?) {

        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)

        binding.run {
            toolbarBack.setOnClickListener { finish() }
            editChannelCode.filters = arrayOf(SpaceInputFilter())
            btnSubmit.setOnClickListener {
                // Null text becomes an empty string, so input of only spaces trims to empty and
                // hits the toast below.
                val code = editChannelCode.text?.toString()?.trim() ?: ""
                if (code.isEmpty()) {
                    Toaster.show("渠道码不能为空")
                    return@setOnClickListener
                }
                // Collection is tied to the activity's lifecycleScope, so it is cancelled once the
                // activity is destroyed.
                lifecycleScope.launch {
                    viewModel.bindChannel(code) { message ->
                        Toaster.show(message)
                    }.collect { message ->
                        Toaster.show(message)
                    }
                }
            }
        }
    }

    private fun showKeyboard() {
        binding.editChannelCode.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editChannelCode, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so nothing is hidden.
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
