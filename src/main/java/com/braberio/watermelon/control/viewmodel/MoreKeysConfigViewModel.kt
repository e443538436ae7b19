/*
 * Loads, saves and deletes the current game's custom key mappings: one keyboard-and-mouse config
 * stored under type "keyboard" and one gamepad config under "xbox", each exposed as nullable
 * LiveData. Every method first reads the game ID from PriviLioGameController.gameBean and does
 * nothing if it or its gameID is null. Each repository call returns a flow that is collected in
 * its own viewModelScope coroutine. The matching LiveData changes only from that flow's result,
 * posted with postValue, and null means no custom config.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import app.bar.PriviLioGameController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger

/**
 * 更多按键配置 ViewModel
 * 负责管理自定义按键配置的加载、保存等业务逻辑
 */
class MoreKeysConfigViewModel(private val remoteRepository: ControlRepository) : ViewModel() {

    /**
     * Null after an empty or failed fetch or a successful delete; otherwise it holds the last
     * fetched or saved string.
     */
    private val _keyboardConfig = MutableLiveData<String?>()

    private val _gamepadConfig = MutableLiveData<String?>()

    // ===== 公开 LiveData =====

    /** 键鼠配置 */
    val keyboardConfig: LiveData<String?>
        get() = _keyboardConfig

    /** 手柄配置 */
    val gamepadConfig: LiveData<String?>
        get() = _gamepadConfig

    // ===== 核心方法 =====

    /**
     * 拉取自定义配置（后台异步）
     */
    fun fetchCustomConfigs() {
        val gb = PriviLioGameController.gameBean ?: return
        val gameID = gb.gameID ?: return

        // 1. 获取自定义键鼠配置
        viewModelScope.launch {
            // This launch and the gamepad one run concurrently, so the two values may arrive in
            // either order; an empty string becomes null, while a non-empty string is posted
            // unchanged.
            remoteRepository.getKeyConfig(gameID, "keyboard")
                .catch { e ->
                    Logger.e("获取自定义键鼠配置异常: ${e.message}")
                    // An error posts null, so observers see the same state as an empty result
                    // rather than a stale value.
                    _keyboardConfig.postValue(null)
                }
                .collect { jsonStr ->
                    _keyboardConfig.postValue(jsonStr.ifEmpty { null })
                }
        }

        // 2. 获取自定义手柄配置
        viewModelScope.launch {
            remoteRepository.getKeyConfig(gameID, "xbox")
                .catch { e ->
                    Logger.e("获取自定义手柄配置异常: ${e.message}")
                    _gamepadConfig.postValue(null)
                }
                .collect { jsonStr ->
                    _gamepadConfig.postValue(jsonStr.ifEmpty { null })
                }
        }
    }

    /**
     * 保存自定义键鼠配置
     * @param config 配置字符串
     */
    fun saveCustomKeyboardConfig(config: String) {
        val gb = PriviLioGameController.gameBean ?: return
        val gameID = gb.gameID ?: return
        viewModelScope.launch {
            // Only a true emission changes the LiveData; a false result or an exception is logged
            // and leaves the previous value in place.
            remoteRepository.saveKeyConfig(gameID, "keyboard", config)
                .catch { e ->
                    Logger.e("保存自定义键鼠配置异常: ${e.message}")
                }
                .collect { success ->
                    if (success) {
                        // Posts the string that was sent rather than fetching it again from the
                        // repository.
                        _keyboardConfig.postValue(config)
                        Logger.i("自定义键鼠配置保存成功")
                    } else {
                        Logger.e("自定义键鼠配置保存失败")
                    }
                }
        }
    }

    /**
     * 保存自定义手柄配置
     * @param config 配置字符串
     */
    fun saveCustomGamepadConfig(config: String) {
        val gb = PriviLioGameController.gameBean ?: return
        val gameID = gb.gameID ?: return
        viewModelScope.launch {
            // Same flow as the keyboard save, under type "xbox".
            remoteRepository.saveKeyConfig(gameID, "xbox", config)
                .catch { e ->
                    Logger.e("保存自定义手柄配置异常: ${e.message}")
                }
                .collect { success ->
                    if (success) {
                        _gamepadConfig.postValue(config)
                        Logger.i("自定义手柄配置保存成功")
                    } else {
                        Logger.e("自定义手柄配置保存失败")
                    }
                }
        }
    }

    /**
     * 删除自定义键鼠配置
     */
    fun deleteCustomKeyboardConfig() {
        val gb = PriviLioGameController.gameBean ?: return
        val gameID = gb.gameID ?: return
        viewModelScope.launch {
            // A false result is ignored without logging, and the LiveData keeps its value; only
            // true clears it.
            remoteRepository.deleteCustomKey(gameID, "keyboard")
                .catch { e ->
                    Logger.e("删除自定义键鼠配置异常: ${e.message}")
                }
                .collect { success ->
                    if (success) {
                        _keyboardConfig.postValue(null)
                        Logger.i("自定义键鼠配置删除成功")
                    }
                }
        }
    }

    /**
     * 删除自定义手柄配置
     */
    fun deleteCustomGamepadConfig() {
        val gb = PriviLioGameController.gameBean ?: return
        val gameID = gb.gameID ?: return
        viewModelScope.launch {
            // Same as the keyboard delete, under type "xbox".
            remoteRepository.deleteCustomKey(gameID, "xbox")
                .catch { e ->
                    Logger.e("删除自定义手柄配置异常: ${e.message}")
                }
                .collect { success ->
                    if (success) {
                        _gamepadConfig.postValue(null)
                        Logger.i("自定义手柄配置删除成功")
                    }
                }
        }
    }
}
