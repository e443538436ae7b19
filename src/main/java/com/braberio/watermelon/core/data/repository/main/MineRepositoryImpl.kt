/*
 * Serves the user's profile and frequently played games as cold flows that call ApiClient on
 * ioDispatcher. getUserInfo caches and emits the user only for a successful response with code 200
 * and non-null data; any other outcome goes to onError and the flow ends empty.
 */
package com.braberio.watermelon.core.data.repository.main

import api.ApiClient
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.core.model.login.UserInfo
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 实现我的页面相关的数据操作方法
 * @param client API客户端
 * @param ioDispatcher IO调度器
 */
class MineRepositoryImpl(
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : MineRepository {
    override fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo> = flow {
        val response = client.getUserInfo(token)
        when (response) {
            is ApiResponse.Success -> {
                val baseResult = response.data
                if (baseResult.code == 200 && baseResult.data != null) {
                    // The user is stored in the shared UserManager before it is emitted.
                    UserManager.instance.setUserInfo(baseResult.data)
                    emit(baseResult.data!!)
                } else {
                    onError(baseResult.message)
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun getGameOftenList(onError: (String) -> Unit): Flow<List<GameRecord>> = flow {
        // A missing token throws here, and the catch below turns that into an empty list.
        val token = TokenStore.getTokenInfo()!!
        val response = client.getUserHistory(token)
        
        // 仅在请求成功且返回码为200时发送结果
        if (response is ApiResponse.Success) {
            val baseResult = response.data
            // Non-200 codes and failed responses end the flow without emitting anything.
            if (baseResult.code == 200) {
                val result: List<GameRecord> = baseResult.data?.let { recordResponse -> recordResponse.list } ?: emptyList()
                // 发送结果
                emit(result)
            }
        }
    }
        .flowOn(ioDispatcher)
        .catch {
            // This runs on the collector's context and also catches exceptions thrown upstream on
            // ioDispatcher.
            emit(emptyList())
        }
}
