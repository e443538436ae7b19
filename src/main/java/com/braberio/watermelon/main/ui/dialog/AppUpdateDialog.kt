package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import android.view.View
import app.popup.listener.PopupListenerAdapter
import app.storage.SkipVersionStore
import com.blankj.utilcode.util.OooO0o_2
import com.blankj.utilcode.util.OooOO0_2
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.DialogUpdateNewBinding
import com.braberio.watermelon.main.utils.AppDownloader
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import popup.PopupFactory
import toast.ToastUtils2

class AppUpdateDialog(
    context: Context,
    private val upgradeInfo: AppUpgrade
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, updateDataInfo: AppUpgrade, onDismiss: () -> Unit): AppUpdateDialog {
            return PopupFactory.LoadingPopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : PopupListenerAdapter() {
                    override fun onCreated(popupView: BasePopupView) {
                        onDismiss()
                    }
                })
                .asCustom(
                    AppUpdateDialog(
                        context,
                        updateDataInfo
                    )
                )
                .show() as AppUpdateDialog
        }
    }

    private lateinit var binding: DialogUpdateNewBinding
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var downloadJob: Job? = null
    private var isDownloading = false
    private var apkPath: String? = null

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_update_new
    }

    override fun Oooo0o0() {
        binding = DialogUpdateNewBinding.bind(popupImplView)

        binding.tvAppVersion.text = "版本: ${upgradeInfo.version}"
        binding.tvUpdateInfo.text = upgradeInfo.content

        // Only forceUpdate == 2 shows the close and skip controls. Every other value hides them,
        // and show() turns off back press and outside touch, so the update button is the only
        // control left.
        if (upgradeInfo.forceUpdate != 2) {
            binding.skipThisVersion.visibility = View.GONE
            binding.imageClose.visibility = View.GONE
        } else {
            binding.skipThisVersion.visibility = View.VISIBLE
            binding.imageClose.visibility = View.VISIBLE
        }

        // 跳过此版本
        OooOO0_2.OooO0o0(arrayOf<View>(binding.imageClose, binding.skipThisVersion)) {
            // 关闭弹窗后跳过当前版本
            OooOoO0 {
                SkipVersionStore.instance.addSkipVersion(upgradeInfo.version)
            }
        }

        OooOO0_2.OooO0OO(binding.updateNow) {
            onUpdateClick()
        }

        // 初始化下载状态
        refreshDownloadedState()
    }

    /**
     * 刷新下载状态
     */
    private fun refreshDownloadedState() {
        val downloader = AppDownloader.instance
        // A file already downloaded for this version is reused. Setting apkPath here sends the
        // next click straight to install.
        if (downloader.isDownloaded(upgradeInfo.version)) {
            apkPath = downloader.getApkPath(upgradeInfo.version)
            binding.tvUpdateInfoProgress.text = "已下载完成"
            binding.updateNow.text = "点击安装"
        }
    }

    /**
     * 更新按钮点击
     */
    private fun onUpdateClick() {
        // apkPath is checked first, so a finished file always goes to install. The isDownloading
        // check stops a second download from starting while one is running.
        if (apkPath != null) {
            Logger.info("installApp: $apkPath")
            // 已下载，直接安装
            installApp()
        } else if (isDownloading) {
            // 正在下载
            ToastUtils2.show("正在下载中，请稍候...")
        } else {
            // 开始下载
            startDownload()
        }
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        // Any file already stored for this version is deleted before downloading again. That
        // covers a retry after "重新下载" too.
        AppDownloader.instance.deleteVersion(upgradeInfo.version)

        // apkPath is cleared so that clicks during the download can't install a file that is only
        // partly written.
        apkPath = null
        isDownloading = true
        binding.updateNow.text = "正在下载中..."
        binding.tvUpdateInfoProgress.text = "准备下载..."

        // The scope uses Dispatchers.Main, so each state reaches handleDownloadState on the main
        // thread, where it can set view text directly.
        downloadJob = scope.launch {
            AppDownloader.instance.download(upgradeInfo.downloadUrl, upgradeInfo.version)
                .collect { state ->
                    handleDownloadState(state)
                }
        }
    }

    /**
     * 处理下载状态
     */
    private fun handleDownloadState(state: AppDownloader.DownloadState) {
        // Only Success and Error clear isDownloading. Error leaves apkPath null, so the next click
        // runs startDownload again.
        when (state) {
            is AppDownloader.DownloadState.Idle -> {
                binding.tvUpdateInfoProgress.text = "准备下载..."
            }

            is AppDownloader.DownloadState.Downloading -> {
                binding.tvUpdateInfoProgress.text = "正在下载: ${state.progress}%"
                // The progress value is shown as it arrives, so 42 reads "下载中 42%".
                binding.updateNow.text = "下载中 ${state.progress}%"
            }

            is AppDownloader.DownloadState.Success -> {
                isDownloading = false
                apkPath = state.filePath
                binding.tvUpdateInfoProgress.text = "下载完成"
                binding.updateNow.text = "点击安装"
                ToastUtils2.show("下载成功")
            }

            is AppDownloader.DownloadState.Error -> {
                isDownloading = false
                binding.updateNow.text = "重新下载"
                binding.tvUpdateInfoProgress.text = "下载失败"
                ToastUtils2.show("下载失败: ${state.message}")
                Logger.error("下载失败", state.throwable)
            }
        }
    }

    /**
     * 安装应用
     */
    private fun installApp() {
        OooO0o_2.OooO0o(apkPath)
    }

    override fun Oooo0o() {
        super.Oooo0o()
        downloadJob?.cancel()
        // Cancelling stops the collection, so no later state writes to the views. A cancelled
        // scope can't start new work, so this view can't download again after this.
        scope.cancel()
    }

}
