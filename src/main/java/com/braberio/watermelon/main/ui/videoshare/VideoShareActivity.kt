/*
 * Screen for entering an activity with a video link. The link is checked by the view model,
 * previewed in a WebView made on the first preview, and submitted with the activity id taken from
 * the launching intent. The view model's progress, loading, submit result and error streams drive
 * the status text, the loading dialog, the toasts and closing the screen.
 */
package com.braberio.watermelon.main.ui.videoshare

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.braberio.watermelon.main.databinding.ActivityVideoShareBinding
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

/**
 * 视频分享活动页：粘贴视频链接，预览后提交参加活动
 */
@Route(path = "/main/activity/video_share")
class VideoShareActivity :
    Hilt_VideoShareActivity<ActivityVideoShareBinding>() {

    private val viewModel: VideoShareViewModel by viewModels()

    /**
     * Read once in initView and sent with every submit.
     */
    private var activityId = 0
    /**
     * Created by the first preview and reused after that; onDestroy releases it.
     */
    private var previewWebView: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }

        // Extras put by the activity tab; a missing one reads as 0 or an empty string.
        activityId = intent.getIntExtra("activityId", 0)
        binding.tvToolbarTitle.text = intent.getStringExtra("activityName") ?: ""
        binding.tvActivityBanner.text = intent.getStringExtra("activityDesc") ?: ""
        binding.tvActivityRulesInfo.text = intent.getStringExtra("activityRules") ?: ""

        binding.flPreviewContainer.visibility = View.GONE
        binding.btnPreview.setOnClickListener { onPreviewClick() }
        binding.btnSubmit.setOnClickListener { onSubmitClick() }
        binding.tvRecord.setOnClickListener {
            ARouter.getInstance().build("/main/activity/video_share_record").navigation()
        }
        observeViewModel()
    }

    private fun onPreviewClick() {
        val url = viewModel.extractUrl(binding.etVideoUrl.text.toString())
        if (url == null) {
            Toaster.show("请粘贴支持平台的视频链接")
            return
        }
        showPreview(url)
    }

    private fun onSubmitClick() {
        // The link is read again from the field, so a text changed after the preview is what
        // gets submitted.
        val url = viewModel.extractUrl(binding.etVideoUrl.text.toString())
        if (url == null) {
            Toaster.show("请粘贴支持平台的视频链接")
            return
        }
        viewModel.submitActivity(activityId, url)
    }

    private fun showPreview(url: String) {
        binding.flPreviewContainer.visibility = View.VISIBLE
        // The first preview builds and attaches the WebView; later previews load the new link into
        // the same one.
        val webView = previewWebView ?: WebView(this).also { created ->
            created.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // JavaScript and DOM storage are enabled for the previewed pages. The plain
            // WebViewClient keeps links opening inside this WebView rather than another app.
            created.settings.javaScriptEnabled = true
            created.settings.domStorageEnabled = true
            created.webViewClient = WebViewClient()
            created.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Progress below 100 counts as loading, so the status turns to done only at
                    // 100.
                    viewModel.setProgress(newProgress < 100)
                }
            }
            binding.webContainer.addView(created)
            previewWebView = created
        }
        // Set before loading, so the status shows loading at once, before the first progress
        // callback arrives.
        viewModel.setProgress(true)
        webView.loadUrl(url)
    }

    private fun observeViewModel() {
        viewModel.progress.observe(this) { inProgress ->
            if (binding.flPreviewContainer.visibility == View.VISIBLE) {
                binding.tvPreviewStatus.text = if (inProgress) "视频加载中..." else "视频预览"
            }
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) showDefaultLoading() else dismissLoading()
        }
        viewModel.submitSuccess.observe(this) { success ->
            when (success) {
                true -> {
                    Toaster.show("提交成功，请等待审核")
                    finish()
                }
                false -> Toaster.show("提交失败，请稍后再试")
                null -> {}
            }
        }
        viewModel.error.observe(this) { error ->
            if (!error.isNullOrEmpty()) {
                Toaster.show(error)
            }
        }
    }

    override fun onDestroy() {
        // The WebView is detached before destroy, and the reference is cleared before
        // super.onDestroy, so later code finds no destroyed WebView.
        previewWebView?.let {
            binding.webContainer.removeView(it)
            it.destroy()
        }
        previewWebView = null
        super.onDestroy()
    }
}
