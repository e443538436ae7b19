/*
 * Serves the keyboard-and-mouse scheme picker by passing repository flows through unchanged. The
 * caller collects them and owns the scope and the error handling.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import kotlinx.coroutines.flow.Flow

/**
 * 描述：键鼠方案选择页面的ViewModel
 */
class KeyboardSelectViewModel(
    private val remoteRepository: ControlRepository,
) : ViewModel() {



    /**
     * Nothing is cached here, so every call asks the repository again for that category id.
     */
    fun loadKeyboards(categoryId: Int): Flow<List<KeyboardInfo>> {
        return remoteRepository.getKeyboardList(categoryId)
    }

    /**
     * 加载键鼠分类列表
     */
    fun loadCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.getKeyboardCategories()
    }

}
