/*
 * Defines the game-side data contract, with one flow per query: tags, config, paged game lists and
 * searches, last play, archives, game info and signatures. Failures reach the caller through the
 * onError callback each method takes, not through the flow. logoutRemote is both suspend and
 * flow-returning, and its callback takes an Int rather than a String. The four methods with bodies
 * at the end only forward their arguments to declared methods, so an implementer supplies just the
 * abstract ones.
 */
package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.dispatch.LogoutRemoteBean
import com.braberio.watermelon.core.model.game.Archive
import com.braberio.watermelon.core.model.game.ConfigResp
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.GameInfo
import com.braberio.watermelon.core.model.game.GameSignBean
import com.braberio.watermelon.core.model.game.LastPlay
import kotlinx.coroutines.flow.Flow

interface GameRepository2 {
    //获取tag
    fun getTags(onError: (String) -> Unit): Flow<List<String>>

    //获取配置
    fun getConfig(onError: (String) -> Unit): Flow<ConfigResp?>

    //获取游戏列表
    fun getGameList(
        tag: String,
        region: String,
        page: Int,
        onError: (String) -> Unit
    ): Flow<List<GameInfo>?>

    //游戏搜索
    fun searchGames(
        name: String,
        keyWord: String,
        page: Int,
        onError: (String) -> Unit
    ): Flow<List<GameInfo>?>

    /**
     * 获取游戏最后游玩
     */
    fun getLastPlay(onError: (String) -> Unit): Flow<LastPlay?>

    /**
     * 同步数据到服务器
     */
    suspend fun syncData(onError: (String) -> Unit)

    /**
     *     登出远程
     */
    suspend fun logoutRemote(onError: (Int) -> Unit): Flow<LogoutRemoteBean?>

    //归档列表
    fun getArchives(gameEntity: String, onError: (String) -> Unit): Flow<List<Archive>>

    //获取游戏信息
    fun getGameBean(gameName: String, onError: (String) -> Unit): Flow<GameBean?>

    //获取游戏签名
    fun getGameSign(gameEntity: String, onError: (String) -> Unit): Flow<GameSignBean?>

    // The names the detail and cloud-game screens call.
    fun getGameDetail(gameId: String, onError: (String) -> Unit) = getGameBean(gameId, onError)

    /**
     * The game id is passed as the gameEntity argument of getGameSign, so the same flow and error
     * handling apply.
     */
    fun signGame(gameId: String, onError: (String) -> Unit) = getGameSign(gameId, onError)

    /**
     * Runs syncData unchanged; being suspend, it must be called from a coroutine.
     */
    suspend fun reconnectDevice(onError: (String) -> Unit) = syncData(onError)

    /**
     * Returns the archive list flow for the id as it is; no check is made here beyond what
     * getArchives does.
     */
    fun checkArchive(gameId: String, onError: (String) -> Unit) = getArchives(gameId, onError)
}
