/*
 * Builds the data behind the mine screen: it exposes the repository's user-info and game-record
 * flows and assembles the screen's menu entries. Both fetch methods return the repository's flow
 * unchanged and pass the caller's error callback straight through. The menu list reads
 * UserManager, MMKV and AppUpgradeHolder at call time, so it must be rebuilt after any of those
 * change.
 */
package com.braberio.watermelon.main.ui.mine.viewmodel

import androidx.lifecycle.ViewModel
import app.storage.AppUpgradeHolder
import app.storage.UserManager
import com.blankj.utilcode.util.AppUtils
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.data.repository.main.MineRepository
import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.main.MipmapRes
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import app.mine.entity.MineItemEntity

class MineFragmentViewModel(
    private val homeRepository: MineRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    fun fetchUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo> =
        homeRepository.getUserInfo(token, onError)

    fun fetchGameRecords(onError: (String) -> Unit): Flow<List<GameRecord>> =
        homeRepository.getGameOftenList(onError)

    /**
     * Returns a new list on each call, in insertion order, with conditional entries placed between
     * the fixed ones.
     */
    fun buildMenuItems(): List<MineItemEntity> {
        val menuItems = mutableListOf<MineItemEntity>()
        menuItems.add(MineItemEntity(MipmapRes.img_mine_redemption_code, "兑换码", "redemption_code"))

        // 渠道码逻辑
        val userInfo = UserManager.getUserInfo()
        val channelCode = userInfo?.channelCode
        // A null user and a null or empty channel code both count as unbound, so the bind entry is
        // added; a non-empty code leaves it out.
        if (channelCode.isNullOrEmpty()) {
            menuItems.add(MineItemEntity(MipmapRes.img_mine_redemption_code, "绑定渠道码", "bind_channel"))
        }
        menuItems.add(MineItemEntity(MipmapRes.img_mine_redemption_code, "绑定手机号", "bind_phone"))
        menuItems.add(
            MineItemEntity(
                MipmapRes.img_contact_customer_service,
                "联系客服",
                "contact_customer_service"
            )
        )
        menuItems.add(
            MineItemEntity(
                MipmapRes.img_contact_customer_service,
                "留言反馈",
                "feedback",
                subtitle = "👉 免费领时长"
            )
        )

        val mmkv = MMKV.defaultMMKV()
        val storeRatingHide = mmkv.decodeBool("store_rating_hide", false)
        val appLaunchCount = mmkv.decodeInt("app_launch_count", 0)
        // Missing keys fall back to false and 0, so a fresh install hides the entry; with the hide
        // flag false, a count of 5 shows it and 4 does not.
        if (!storeRatingHide && appLaunchCount >= 5) {
            menuItems.add(
                MineItemEntity(
                    MipmapRes.img_contact_customer_service,
                    "商店好评",
                    "store_rating"
                )
            )
        }

        // 系统设置（显示当前版本及更新提示）
        val upgrade = AppUpgradeHolder.upgrade
        // A pending upgrade adds its version after two spaces, e.g. version name 1.2 and upgrade
        // 1.3 give "v1.2  发现新版本 1.3".
        val versionText = if (upgrade != null)
            "v${AppUtils.getAppVersionName()}  发现新版本 ${upgrade.version}"
        else
            "v${AppUtils.getAppVersionName()}"
        menuItems.add(
            MineItemEntity(
                MipmapRes.img_mine_system_setting,
                "系统设置",
                "system_setting",
                subtitle = versionText
            )
        )
        return menuItems
    }
}
