/*
 * Backs the save-keyboard-config page with three repository flows: saving a config under a
 * category and name, a status flow, and the category list to choose from. Each method returns the
 * repository flow unchanged.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.game.KeyboardCategory
import kotlinx.coroutines.flow.Flow

/**
 * 描述：保存键鼠配置页面的ViewModel
 */
class SaveKeyboardConfigViewModel(
    private val remoteRepository: ControlRepository,
) : ViewModel() {

    /**
     * 保存键鼠配置
     * @param categoryId 分类ID
     * @param keyboardConfig 键鼠配置字符串
     * @param keyboardName 自定义名称
     */
    fun saveKeyboardConfig(categoryId: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean> {
        return remoteRepository.addKeyboard(categoryId, keyboardConfig, keyboardName)
    }

    /**
     * 获取保存结果状态
     */
    fun getSaveStatus(): Flow<Boolean> {
        // Reports the repository's connection state, not the result of any particular save call.
        return remoteRepository.isConnected()
    }

    /**
     * 加载键鼠分类列表
     */
    fun loadCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.getKeyboardCategories()
    }


}
