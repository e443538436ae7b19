/*
 * Shows the system settings screen: a back button, a logout button and a list of setting rows in a
 * RecyclerView. initView wires the clicks, builds the list and then looks for an app upgrade. The
 * upgrade lookup uses AppUpgradeHolder.upgrade when it is set; otherwise it asks the view model
 * and stores the answer there. Either way, an "app_update" row is inserted ahead of the "channel"
 * row. Row clicks are dispatched on each row's tag string, while logout and account cancellation
 * collect view-model flows in lifecycleScope before acting.
 */
package com.braberio.watermelon.main.ui.setting

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bar.SystemBarUtils
import app.res.DrawableRes
import app.router.FeatureSwitchKeys
import app.router.H5Config
import app.router.openWebPage
import app.storage.AppUpgradeHolder
import app.storage.TokenStore
import app.storage.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.main.MipmapRes
import com.braberio.watermelon.main.databinding.ActivitySystemSettingBinding
import com.braberio.watermelon.main.ui.dialog.AppUpdateDialog
import com.braberio.watermelon.main.ui.setting.about.AboutUsActivity
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelActivity
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelResultActivity
import com.braberio.watermelon.main.ui.setting.personalized.PersonalizedContentRecommendationActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.chad.library.adapter4.BaseQuickAdapter
import app.setting.adapter.SettingAdapter
import app.setting.entity.SettingItemEntity
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger

@Route(path = "/main/activity/system_setting")
class SystemSettingActivity :
    Hilt_SystemSettingActivity<ActivitySystemSettingBinding>() {
    /**
     * Assigned in initSettingList; showUpgradeItem reads it, so any read before initSettingList
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var settingItemAdapter:SettingAdapter

    /**
     * The viewModels delegate creates the view model on first access and scopes it to this
     * activity; logout, upgrade lookup and cancellation all share it.
     */
    private val viewModelLazy:AccountCancelViewModel by viewModels<AccountCancelViewModel>()

    /**
     * Holds the upgrade the "app_update" row refers to; while it is null, tapping that row does
     * nothing.
     */
    private var appUpgrade: AppUpgrade? = null

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this,binding.toolbar)
        SystemBarUtils.setLightStatusBar(this,false)
        binding.toolbarBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.btnLogout.setOnClickListener {
            onLogoutClicked(it)
        }
        // The list must exist before checkAppUpdate, because a cached upgrade is inserted into the
        // adapter synchronously.
        initSettingList()
        checkAppUpdate()
    }

    private fun onLogoutClicked(it: View?) {
        lifecycleScope.launch {
                    try {
            // Local session data is cleared after the remote status emits. If that call throws,
            // the token, user info and switch keys are cleared as well before the user is sent
            // to main.
            viewModelLazy.fetchRemoteStatus().collect{
                    clearLocalSession()
                    MainServiceProvider.toMain(this@SystemSettingActivity)
                    Logger.i("退出登录成功");
            }
                    } catch (e: Throwable) {
                        Logger.e(e, "退出登录出错：" + e.message);
                        clearLocalSession()
                        MainServiceProvider.toMain(this@SystemSettingActivity)
                    }

        }
    }

    /**
     * Both logout outcomes call this; only the MMKV keys listed in FeatureSwitchKeys.switchKeys
     * are removed, so other keys in the default instance stay.
     */
    private fun clearLocalSession() {
        TokenStore.instance.clear()
        UserManager.instance.clearUserInfo()
        MMKV.defaultMMKV().removeValuesForKeys(FeatureSwitchKeys.switchKeys);
    }

    private fun onBackClicked(it: View?) {
        finish()
    }

    private fun checkAppUpdate() {
        ///直接用内存中的
        val cached = AppUpgradeHolder.upgrade
        // A cached upgrade skips the network call entirely, so the row appears as soon as the list
        // is built.
        if (cached != null) {
            showUpgradeItem(cached)
            return
        }
        lifecycleScope.launch {
            try {
                // Every emission overwrites the shared holder and calls showUpgradeItem; a second
                // emission does not add a second row, but it does replace appUpgrade.
                viewModelLazy.checkAppUpgrade(AppUtils.getAppVersionName()).collect{
                    appUpgrade = it
                    AppUpgradeHolder.upgrade = appUpgrade
                    showUpgradeItem(it)
                }
            } catch (e: Throwable) {
                // 升级接口失败不影响主流程
            }
        }
    }

    private fun initSettingList(){
        val settingItems = buildSettingItems()
        settingItemAdapter = SettingAdapter(settingItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = settingItemAdapter
        // The handler receives the adapter and position; onSettingItemClicked reads the row back
        // from the adapter rather than from the list built here.
        settingItemAdapter.setOnItemClickListener { adapter, view, position ->
            onSettingItemClicked(adapter,view,position)
        }
    }

    private fun showUpgradeItem(upgrade: AppUpgrade) {
        // 显示升级按钮
        appUpgrade = upgrade
        val currentList = settingItemAdapter.items
        // The tag check keeps repeated calls from cached and fetched results down to one upgrade
        // row.
        if (currentList.any { it.tag == "app_update" }) return

        val upgradeItem = SettingItemEntity(
            icon = DrawableRes.svg_about_us,
            itemName = "升级新版本 ${upgrade.version}",
            tag = "app_update"
        )
        // 插入到"渠道码"之前
        val channelIndex = settingItemAdapter.items.indexOfFirst { it.tag == "channel" }
        // With the default rows (privacy, delete_user, about_us, channel), channelIndex is 3, so
        // the upgrade row takes index 3 and channel moves to 4; if there is no channel row, it is
        // appended at the end.
        if (channelIndex >= 0) {
            settingItemAdapter.add(channelIndex, upgradeItem)
        } else {
            settingItemAdapter.add(upgradeItem)
        }
    }
    /**
     * 构建设置项列表
     */
    private fun buildSettingItems(): MutableList<SettingItemEntity> {
        // Rows appear in the order they are added here, and each tag must match a branch in
        // onSettingItemClicked to react to taps.
        val items = mutableListOf<SettingItemEntity>()

        items.add(
            SettingItemEntity(
                icon = MipmapRes.img_setting_privacy,
                itemName = "隐私政策",
                tag = "privacy"
            )
        )


        items.add(
            SettingItemEntity(
                icon = MipmapRes.img_setting_account_cancel,
                itemName = "注销用户",
                tag = "delete_user"
            )
        )

        // 关于我们
        items.add(
            SettingItemEntity(
                icon = DrawableRes.svg_about_us,
                itemName = "关于我们",
                tag = "about_us"
            )
        )


        // showUpgradeItem anchors on this tag; tapping the row falls through to the empty else
        // branch.
        items.add(
            SettingItemEntity(
                icon = MipmapRes.img_setting_privacy,
                itemName = "渠道码",
                tag = "channel"
            )
        )

        return items
    }


    /**
     * Shows a loading indicator, then collects cancelAccount. onError dismisses the indicator and
     * shows a network toast on the main dispatcher; each emitted boolean dismisses it and opens
     * the next screen.
     */
    private fun checkCancellationState(){
        showDefaultLoading()
        lifecycleScope.launch {
            viewModelLazy.cancelAccount(
                onError = {
                    runBlocking(Dispatchers.Main) {
                    dismissLoading()
                    Toaster.show("网络异常,请稍后再试")
                }
                }
            )
                .collect { invalid ->
                    dismissLoading()
                // A true value opens AccountCancelResultActivity; false opens
                // AccountCancelActivity to start cancellation.
                val intent = if (invalid) {
                    Intent(this@SystemSettingActivity, AccountCancelResultActivity::class.java)
                } else {
                    Intent(this@SystemSettingActivity, AccountCancelActivity::class.java)
                }
                startActivity(intent)
            }
        }
    }

    private fun onSettingItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The nullable cast lets a missing or null item reach when as null, which matches only the
        // else branch.
        val item = adapter.getItem(position) as SettingItemEntity?
        when(item?.tag){
            "privacy" -> {
                openWebPage(H5Config.PageUrls.privacyPage,true, "隐私政策")
            }
            "about_us" -> {
            AboutUsActivity.start(this)
            }

            "Personalized" -> {
                PersonalizedContentRecommendationActivity.start(this)
            }

            "delete_user" -> {
                // The "delete_user" row navigates by ARouter path and does not go through
                // checkCancellationState.
                ARouter.getInstance().build("/main/activity/delete_user").navigation()
            }

            "AccountCancel" -> {
               checkCancellationState()
            }

            "authentication" -> {

            }
            "app_update" -> {
                // The dialog gets an empty callback, so nothing on this screen changes after it is
                // dismissed.
                appUpgrade?.let { upgrade ->
                    AppUpdateDialog.show(this,upgrade,{})
                }
            }
            "keyboard_edit" -> {
                ARouter.getInstance().build("/control/keyboard_edit").navigation()

            }
            "keyboard_select" -> {
                ARouter.getInstance().build("/control/keyboard_select").navigation()
            }
            else -> {}
        }
    }
}
