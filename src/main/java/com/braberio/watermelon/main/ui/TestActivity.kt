/*
 * Runs a test screen with a back button, a text field whose URL opens through openWebPage, and a
 * button that copies the stored token to the clipboard.
 */
package com.braberio.watermelon.main.ui

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.os.Bundle
import android.view.View
import app.bar.SystemBarUtils
import app.router.openWebPage
import app.storage.TokenStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberio.watermelon.main.databinding.ActivityTestBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/main/activity/test")
class TestActivity:Hilt_TestActivity<ActivityTestBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // 应用顶部偏移并修正状态栏颜色
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        binding.toolbarBack.setOnClickListener { onBackClick(this) }
        binding.toolbarTitle.text = "测试页面"
        binding.btnJumpWebActivity.setOnClickListener { onJumpWebClick(this) }
        binding.btnCopyToken.setOnClickListener { copyToken(it) }
    }

    private fun copyToken(view: View) {
        // Copies whatever TokenStore returns and always shows the same toast.
        ClipboardUtils.copyText(TokenStore.getTokenInfo())
        ToastUtils.showShort("已复制到剪切板")
    }

    /**
     * The parameter is the activity itself, so binding.binding reaches its view binding.
     */
    private fun onJumpWebClick(binding: TestActivity) {
        // Surrounding whitespace is trimmed, and an empty field opens nothing.
        val url = binding.binding.etTestUrl.text.toString().trim()
        if (url.isNotEmpty()) {
            openWebPage(url)
        }
    }

    /**
     * Ignores its argument and just closes this activity.
     */
    private fun onBackClick(binding: TestActivity) {
        finish()
    }
}
