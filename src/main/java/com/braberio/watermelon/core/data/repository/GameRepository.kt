/*
 * Declares four game queries, each returning a Flow of a list and reporting failures through its
 * onError callback rather than by throwing.
 */
package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.game.BannerBean
import com.braberio.watermelon.core.model.game.GameItem
import com.braberio.watermelon.core.model.game.HotGameBean
import kotlinx.coroutines.flow.Flow

interface GameRepository {
    // 获取所有游戏列表
    fun getGameList(onError: (String) -> Unit):Flow<List<GameItem>>
    // 获取热门游戏列表
    fun getHotGames(onError: (String) -> Unit):Flow<List<HotGameBean>>
    // 获取特色游戏列表
    fun getFeaturedHotGames(onError: (String) -> Unit):Flow<List<HotGameBean>>
    // 获取横幅图片列表
    fun getBanners(onError: (String) -> Unit):Flow<List<BannerBean>>
}
