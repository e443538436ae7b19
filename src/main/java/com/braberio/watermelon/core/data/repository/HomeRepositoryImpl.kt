/*
 * Fetches home-screen data from ApiClient (new games, top-ranked games, hot games and banners),
 * and exposes each as a Flow whose request runs on ioDispatcher. All four methods follow one path:
 * a Success whose body code is 200 emits one list. A non-200 code or a Failure passes a message to
 * onError, and the flow then completes without emitting.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import com.braberio.watermelon.core.model.game.BannerBean
import com.braberio.watermelon.core.model.game.BannerListWrapper
import com.braberio.watermelon.core.model.game.GameItem
import com.braberio.watermelon.core.model.game.GameListResponse
import com.braberio.watermelon.core.model.game.HotGameBean
import com.braberio.watermelon.core.model.game.HotGames
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 首页仓库实现
 *
 * 调用服务端接口获取首页数据，在 ioDispatcher 上执行。
 * 返回码非 200 或请求失败时，通过 onError 回调返回错误信息。
 */
class HomeRepositoryImpl(
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) :
    GameRepository {
    override fun getGameList(onError: (String) -> Unit): Flow<List<GameItem>> = flow {
        // The request starts only when the Flow is collected, and because of flowOn, onError is
        // called on ioDispatcher rather than on the collector's thread.
        when (val response = client.getNewGameList()) {
            is ApiResponse.Success -> {
                val base = response.data
                // A body with any other code, say 500, still arrives as Success but is routed to
                // onError.
                if (base.code == 200) {
                    // A null payload or null list emits an empty list, so a success is always one
                    // emission, while a payload of another type throws ClassCastException.
                    emit((base.data as GameListResponse?)?.list.orEmpty())
                } else {
                    onError(base.message)
                }
            }
            is ApiResponse.Failure -> onError(response.message())
        }
    }.flowOn(ioDispatcher)

    override fun getFeaturedHotGames(onError: (String) -> Unit): Flow<List<HotGameBean>> = flow {
        when (val response = client.getTopRankingGames()) {
            is ApiResponse.Success -> {
                val base = response.data
                if (base.code == 200) {
                    // Same handling as getHotGames; only the endpoint differs.
                    emit((base.data as HotGames?)?.list.orEmpty())
                } else {
                    onError(base.message)
                }
            }
            is ApiResponse.Failure -> onError(response.message())
        }
    }.flowOn(ioDispatcher)

    override fun getHotGames(onError: (String) -> Unit): Flow<List<HotGameBean>> = flow {
        when (val response = client.getHotGames()) {
            is ApiResponse.Success -> {
                val base = response.data
                if (base.code == 200) {
                    emit((base.data as HotGames?)?.list.orEmpty())
                } else {
                    onError(base.message)
                }
            }
            is ApiResponse.Failure -> onError(response.message())
        }
    }.flowOn(ioDispatcher)

    override fun getBanners(onError: (String) -> Unit): Flow<List<BannerBean>> = flow {
        when (val response = client.getBannerList()) {
            is ApiResponse.Success -> {
                val base = response.data
                if (base.code == 200) {
                    // Banners are unwrapped from BannerListWrapper under the same rule that only
                    // code 200 counts as success.
                    emit((base.data as BannerListWrapper?)?.list.orEmpty())
                } else {
                    onError(base.message)
                }
            }
            is ApiResponse.Failure -> onError(response.message())
        }
    }.flowOn(ioDispatcher)
}
