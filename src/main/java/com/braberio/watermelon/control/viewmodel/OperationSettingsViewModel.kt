/*
 * Backs the operation settings screen: login passes the token to the repository's user-info flow,
 * two builders return fixed option lists of icon and label, and the use-detail flow completes
 * empty. No state is held between calls. Each builder returns a new list whose order follows its
 * add calls.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.BaseControlRepository
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.login.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import com.braberio.watermelon.core.model.config.UseDetailData
import app.zennorio.model.EquipmentOperationMode
import app.zennorio.model.GameOperationMode
import app.res.DrawableRes

/**
 * 描述：操作设置Fragment的ViewModel
 */
class OperationSettingsViewModel(
    private val remoteRepository: ControlRepository,
    private val kaopuyunRepository: BaseControlRepository,
) : ViewModel() {


    /**
     * 登录
     */
    fun login(token: String, onError: (String) -> Unit): Flow<UserInfo> {
        // The token and onError are handed to the repository as given; this method adds no checks
        // of its own.
        return remoteRepository.getUserInfo(token,onError)
    }

    /**
     * 获取操作模式选项
     */
    fun getOperationOptions(): List<EquipmentOperationMode> {
        // The list is declared mutable so entries can be added one by one, and it is returned
        // typed as a read-only List.
        val list: MutableList<EquipmentOperationMode> = java.util.ArrayList()
        list.add(EquipmentOperationMode(DrawableRes.selector_touch_screen_click_icon, "触屏点击"))
        list.add(EquipmentOperationMode(DrawableRes.selector_mouse_click_icon, "鼠标点击"))
        list.add(EquipmentOperationMode(DrawableRes.selector_touch_attack, "触屏不攻击"))
        return list
    }

    /**
     * 获取游戏操作模式选项
     */
    fun getModeOptions(): List<GameOperationMode> {
        val list: MutableList<GameOperationMode> = java.util.ArrayList()
        list.add(GameOperationMode(DrawableRes.selector_official_keyboard_icon, "键鼠模式", false))
        list.add(GameOperationMode(DrawableRes.selector_official_handle_icon, "手柄模式", false))
        // The third entry uses the same gamepad selector icon as the second, and every entry
        // starts with false.
        list.add(GameOperationMode(DrawableRes.selector_official_handle_icon, "自定义", false))
        return list
    }

    /**
     * 使用详情（剩余时长）。Nothing in the project fetches UseDetailData yet (no endpoint or session
     * message carries it), so this flow completes without a value and the text keeps its last one.
     */
    fun useDetailFlow(): Flow<UseDetailData> = emptyFlow()
    
}
