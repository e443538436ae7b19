/*
 * Shows an upgrade prompt for an AppUpgrade and drives a download-then-install flow from a single
 * button. show builds a popup that cannot be closed by back press or outside touch, and its
 * callback runs the caller's onDismiss. onCreate binds the view, chooses which controls appear and
 * checks whether this version is already downloaded. Each update click branches on apkPath and
 * isDownloading to install, show a toast, or start a download whose DownloadState flow is
 * collected on the main-thread scope and mapped onto the button and progress text. Dismissing
 * cancels both the job and the scope.
 */
package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import android.view.View
import app.popup.listener.PopupListenerAdapter
import app.storage.SkipVersionStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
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
import com.orhanobut.logger.Logger
import com.lxj.xpopup.XPopup
import com.hjq.toast.Toaster

class AppUpdateDialog(
    context: Context,
    private val upgradeInfo: AppUpgrade
) : CenterPopupView(context) {

    companion object {
        /**
         * With back press and outside touch disabled, the dialog closes only through its own
         * controls; the popup returned by show() is cast back to this type for the caller.
         */
        fun show(context: Context, updateDataInfo: AppUpgrade, onDismiss: () -> Unit): AppUpdateDialog {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : PopupListenerAdapter() {
                    override fun onDismiss(popupView: BasePopupView) {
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
    /**
     * Dispatchers.Main lets collect write to views directly; the scope is cancelled in onDismiss
     * and never recreated, so a download can only run while this instance is showing.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var downloadJob: Job? = null
    /**
     * isDownloading and apkPath together choose the update-click branch: a non-null apkPath wins,
     * then isDownloading, otherwise a new download starts.
     */
    private var isDownloading = false
    private var apkPath: String? = null

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_update_new
    }

    override fun onCreate() {
        binding = DialogUpdateNewBinding.bind(popupImplView)

        binding.tvAppVersion.text = "版本: ${upgradeInfo.version}"
        binding.tvUpdateInfo.text = upgradeInfo.content

        // Only forceUpdate equal to 2 shows the skip and close controls; with any other value the
        // update button is the only way forward, since back and outside dismissal are off.
        if (upgradeInfo.forceUpdate != 2) {
            binding.skipThisVersion.visibility = View.GONE
            binding.imageClose.visibility = View.GONE
        } else {
            binding.skipThisVersion.visibility = View.VISIBLE
            binding.imageClose.visibility = View.VISIBLE
        }

        // 跳过此版本
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.imageClose, binding.skipThisVersion)) {
            // 关闭弹窗后跳过当前版本
            dismissWith {
                SkipVersionStore.addSkipVersion(upgradeInfo.version)
            }
        }

        ClickUtils.applyGlobalDebouncing(binding.updateNow) {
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
        // An already-downloaded file for this version sets apkPath, so the first click installs
        // instead of downloading again.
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
        if (apkPath != null) {
            Logger.i("installApp: $apkPath")
            // 已下载，直接安装
            installApp()
        } else if (isDownloading) {
            // 正在下载
            Toaster.show("正在下载中，请稍候...")
        } else {
            // 开始下载
            startDownload()
        }
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        // Clearing stored data for this version and resetting apkPath makes a retry after an error
        // start over; setting isDownloading before launch turns repeated clicks into the toast
        // rather than a second download.
        AppDownloader.instance.deleteVersion(upgradeInfo.version)

        apkPath = null
        isDownloading = true
        binding.updateNow.text = "正在下载中..."
        binding.tvUpdateInfoProgress.text = "准备下载..."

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
        // Only Success and Error reset isDownloading; Downloading just updates text, e.g. progress
        // 42 shows "下载中 42%" on the button. After Error apkPath stays null, so the next click
        // downloads again.
        when (state) {
            is AppDownloader.DownloadState.Idle -> {
                binding.tvUpdateInfoProgress.text = "准备下载..."
            }

            is AppDownloader.DownloadState.Downloading -> {
                binding.tvUpdateInfoProgress.text = "正在下载: ${state.progress}%"
                binding.updateNow.text = "下载中 ${state.progress}%"
            }

            is AppDownloader.DownloadState.Success -> {
                isDownloading = false
                apkPath = state.filePath
                binding.tvUpdateInfoProgress.text = "下载完成"
                binding.updateNow.text = "点击安装"
                Toaster.show("下载成功")
            }

            is AppDownloader.DownloadState.Error -> {
                isDownloading = false
                binding.updateNow.text = "重新下载"
                binding.tvUpdateInfoProgress.text = "下载失败"
                Toaster.show("下载失败: ${state.message}")
                Logger.e(state.throwable, "下载失败")
            }
        }
    }

    /**
     * 安装应用
     */
    private fun installApp() {
        AppUtils.installApp(apkPath)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling the scope also stops the flow collection, so no further state reaches the
        // views after dismissal.
        downloadJob?.cancel()
        scope.cancel()
    }

}
