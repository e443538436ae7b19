package com.braberio.watermelon.core.data.repository.main

import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.core.model.login.UserInfo
import kotlinx.coroutines.flow.Flow

/**
 * Errors are passed to onError as message strings rather than thrown, so a returned Flow can
 * complete without emitting.
 */
interface MineRepository {
    /**
     * 获取用户信息
     *
     * @param token 用户令牌
     * @param onError 错误回调函数
     * @return 包含用户信息的Flow
     */
    fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo>
    /**
     * 获取用户常玩游戏列表
     *
     * @param onError 错误回调函数
     * @return 游戏记录列表的Flow
     */
    fun getGameOftenList(onError: (String) -> Unit): Flow<List<GameRecord>>
}
