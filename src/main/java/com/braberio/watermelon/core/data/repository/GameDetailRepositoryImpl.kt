/*
 * Wraps ApiClient calls for game details, tags, lists, archives, config, last play, signing and a
 * remote logout, turning each response into a cold Flow. Most public methods build a JSON body,
 * call the client, and unwrap the sandwich ApiResponse. They emit at most one value on success and
 * report errors through the caller's onError callback instead of throwing. logoutRemote chains
 * three calls: reconnect history gives a room id and user id, that room's machine list gives a
 * host, and the host is registered as a domain before the logout request. User id and token are
 * read from UserManager and TokenStore on every call, not held as state.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import app.connect.dao.DispatchStateStore
import app.room.RoomManager
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.model.BaseResultV1
import com.braberio.watermelon.core.model.BaseResultV2
import com.braberio.watermelon.core.model.config.MachineDataBean
import com.braberio.watermelon.core.model.dispatch.ZennoRioReconnectState
import com.braberio.watermelon.core.model.dispatch.LogoutRemoteBean
import com.braberio.watermelon.core.model.game.Archive
import com.braberio.watermelon.core.model.game.ArchiveResResp
import com.braberio.watermelon.core.model.game.ConfigResp
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.GameInfo
import com.braberio.watermelon.core.model.game.GameLibListResponse
import com.braberio.watermelon.core.model.game.GameSignBean
import com.braberio.watermelon.core.model.game.GameType
import com.braberio.watermelon.core.model.game.LastPlay
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * ioDispatcher is the context that every flow-returning method except logoutRemote is moved onto
 * with flowOn.
 */
class GameDetailRepositoryImpl @JvmOverloads constructor(
    private val client: ApiClient,
    private val configDao: DispatchStateStore,
    private val serverRoomManage: RoomManager,
    private val ioDispatcher: CoroutineDispatcher
) : GameRepository2 {

    /**
     * Posts the current user's id to findGame, and an absent user is sent as an empty string
     * rather than left out. The raw ApiResponse is returned so callers choose how to unwrap it.
     */
    private suspend fun requestReconnectHistory(): ApiResponse<BaseResultV2<ZennoRioReconnectState>> {
        val userInfo = UserManager.getUserInfo()
        val userId = userInfo?.userId ?: ""
        val request = JSONObject().apply {
            put("user_id", userId)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())

        return client.findGame(request)
    }

    /**
     * 异步网络请求
     * @param roomId 房间id
     */
    private suspend fun getMachineList(roomId: Int): List<MachineDataBean> {
        // Example: roomId 0 sends {"dev_type":"android","type":1,"platform":"android"} with no
        // roomId key, while roomId 7 adds "roomId":7.
        val request = JSONObject().apply {
            put("dev_type", "android")
            put("type", 1)
            put("platform", "android")
            if (roomId != 0) {
                put("roomId", roomId)
            }
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val response = client.getAllMachineAndGame(request)

        // Any failure, empty body or null data collapses to an empty list, so the caller cannot
        // tell a failed request from a room with no machines.
        return response.getOrNull()?.data ?: listOf()
    }

    /**
     * onError gets -2 when the reconnect state or the host cannot be found, and -1 when the logout
     * request itself fails. On those paths the flow completes without emitting. Without flowOn,
     * this flow runs in the collector's context.
     */
    override suspend fun logoutRemote(onError: (Int) -> Unit): Flow<LogoutRemoteBean> = flow {
        val reconnectResponse = requestReconnectHistory().getOrNull()
        val reconnectState = reconnectResponse?.data
        if (reconnectState == null) {
            onError(-2)
            return@flow
        }

        val machineData = getMachineList(reconnectState.roomId)
        val ip = machineData.firstOrNull()?.roomList?.firstOrNull()?.wsAddress?.split(":")?.first()
        if (ip == null) {
            onError(-2)
            return@flow
        }
        val userId = reconnectState.userId

        // Maps the "LogoutRemote" domain key to this host so client.logoutRemote is routed there,
        // which is why it must run before that call.
        RetrofitUrlManager.getInstance().putDomain("LogoutRemote", "http://$ip:11111")

        val request = JSONObject().apply {
            // The user id taken from the reconnect state is sent as the hostname field.
            put("hostname", userId)
            put("token", TokenStore.getTokenInfo())
            put("is_cloud_game", true)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())

        when (val response = client.logoutRemote(request)) {
            is ApiResponse.Success -> {
                emit(response.data)
            }

            is ApiResponse.Failure -> {
                onError(-1)
            }

            else -> {}
        }
    }

    override suspend fun syncData(onError: (String) -> Unit) {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Emits the sign data only when the body code is 200 and data is present. Otherwise it passes
     * the body's message, or the transport failure message, to onError.
     */
    override fun getGameSign(gameId: String, onError: (String) -> Unit): Flow<GameSignBean> = flow {
        val map = HashMap<String, String>()
        map["gameID"] = gameId
        map["clientType"] = "2"
        // The cast picks JSONObject's Map constructor, giving {"gameID": gameId, "clientType":
        // "2"} with clientType sent as a string.
        val request = JSONObject(map as Map<*, *>?)
            .toString().toRequestBody("application/json".toMediaTypeOrNull())

        // A missing token throws inside the flow, so it reaches the collector as an exception
        // rather than through onError.
        val token = TokenStore.getTokenInfo()!!

        when (val response = client.sign(token, request)) {
            is ApiResponse.Success -> {
                response.data.let { signBean ->
                    if (signBean.code == 200 && signBean.data != null) {
                        emit(signBean.data!!)
                    } else {
                        onError(signBean.message)
                    }
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }

            else -> {}
        }
    }.flowOn(ioDispatcher)

    /**
     * A Success whose code is not 200 or whose data is null neither emits nor calls onError. Null
     * tags emit an empty list.
     */
    override fun getTags(onError: (String) -> Unit): Flow<List<String>> = flow {
        when (val response = client.getGameTags()) {
            is ApiResponse.Success -> {
                if (response.data.code == 200 && response.data.data != null) {
                    val gameTypes = response.data.data!!.tags ?: listOf()
                    emit(gameTypes)
                }
            }

            is ApiResponse.Failure -> {
                onError("no content~")
            }

            else -> {
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * getGameBean and getConfig share one pattern: a 200 body with data emits it, any other body
     * reports its message, and a transport failure reports the failure message.
     */
    override fun getGameBean(gameId: String, onError: (String) -> Unit): Flow<GameBean> = flow {
        when (val response = client.getGameInfo(gameId)) {
            is ApiResponse.Success -> {
                response.data.let {
                    if (it.code == 200 && it.data != null) {
                        emit(it.data!!)
                    } else {
                        onError(it.message)
                    }
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }

            else -> {}
        }

    }.flowOn(ioDispatcher)

    /**
     * Checks two status levels. The outer body needs code 200 and data, or its message goes to
     * onError. The inner archive code then picks the result: 200 emits the list (or an empty one
     * if null), and anything else emits an empty list without an error.
     */
    override fun getArchives(gameId: String, onError: (String) -> Unit): Flow<List<Archive>> = flow {
        val request = JSONObject().apply {
            put("gameID", gameId)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val token = TokenStore.getTokenInfo()!!

        when (val response = client.getArchiveResources(token, request)) {
            is ApiResponse.Success -> {
                response.data.let { archive ->
                    if (archive.code == 200 && archive.data != null) {
                        val archiveRes = archive.data
                        if (archiveRes!!.code == 200) {
                            emit(archiveRes.list ?: arrayListOf())
                        } else {
                            emit(arrayListOf())
                        }
                    } else {
                        onError(archive.message)
                    }
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }

            else -> {}
        }
    }.flowOn(ioDispatcher)

    override fun getGameList(
        type: String, keyword: String, pageCount: Int,
        onError: (String) -> Unit
    ): Flow<List<GameInfo>> = flow {

        // pageCount is passed as the page number with a fixed page size of 100.
        when (val response = client.getGameList(pageCount, 100, type, keyword)) {
            is ApiResponse.Success -> {
                response.data.let {
                    if (it.code == 200) {
                        // A 200 body with no list still emits, as an empty list, while a transport
                        // failure reports the fixed text "no content~".
                        emit(it.data?.list ?: listOf<GameInfo>())
                    } else {
                        onError(it.message)
                    }
                }
            }

            is ApiResponse.Failure -> {
                onError("no content~")
            }

            else -> {}
        }

    }.flowOn(ioDispatcher)

    override fun searchGames(
        type: String, keyword: String, pageCount: Int,
        onError: (String) -> Unit
    ): Flow<List<GameInfo>> {
        // Delegates unchanged, so a search issues exactly the same request as a list query with
        // the given keyword.
        return getGameList(type, keyword, pageCount, onError)
    }

    override fun getConfig(onError: (String) -> Unit): Flow<ConfigResp> = flow {
        when (val response = client.getConfig()) {
            is ApiResponse.Success -> {
                response.data.let {
                    if (it.code == 200 && it.data != null) {
                        emit(it.data!!)
                    } else {
                        onError(it.message)
                    }
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }

            else -> {}
        }
    }.flowOn(ioDispatcher)

    /**
     * Only Success is matched; a transport failure falls into the else branch, so onError is not
     * called and the flow completes empty.
     */
    override fun getLastPlay(onError: (String) -> Unit): Flow<LastPlay> = flow {
        val token = TokenStore.getTokenInfo()!!

        when (val response = client.getLastPlay(token)) {
            is ApiResponse.Success -> {
                response.data.let {
                    if (it.code == 200 && it.data != null) {
                        emit(it.data!!)
                    } else {
                        onError(it.message)
                    }
                }
            }

            else -> {
            }
        }
    }.flowOn(ioDispatcher)
}
