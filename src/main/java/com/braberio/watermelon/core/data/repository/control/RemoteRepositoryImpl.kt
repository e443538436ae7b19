/*
 * Implements ControlRepository by turning each call into a cold Flow that builds a JSON request
 * body where needed, calls ApiClient once per collection and runs upstream on ioDispatcher through
 * flowOn. Each result is a Sandwich ApiResponse. Most methods check a Success against a code
 * before emitting: 0 for the hotkey endpoints and 200 for the user and custom-key endpoints. On
 * Failure, most methods log or call a callback and complete without a value, so collectors must
 * handle an empty flow. getUserInfo caches the user in UserManager, which isConnected later reads
 * for the phone number.
 */
package com.braberio.watermelon.core.data.repository.control

import api.ApiClient
import app.connect.dao.DispatchStateStore
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import com.braberio.watermelon.core.model.login.UserInfo
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.orhanobut.logger.Logger
import network.JsonBodyFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject

/**
 * ControlRepository 的远程实现
 * 使用 Sandwich 处理网络请求
 */
class RemoteRepositoryImpl(
    private val client: ApiClient,
    private val currentConnectConfigDao: DispatchStateStore,
    private val ioDispatcher: CoroutineDispatcher
) : ControlRepository {     //远程实现

    private val startTime = "00:00:00"
    private val endTime = "16:00:00"

    override fun getConnectConfig() = flow {
        // A stored token is required: the value is force-unwrapped, so collecting without one
        // throws NullPointerException inside the flow instead of emitting.
        val ok = TokenStore.instance.getTokenInfo()!!

        val response = client.logout(
            token = ok
        )
        if (response is ApiResponse.Success) {
            // Emits the inner data without checking the response code, unlike the hotkey and
            // custom-key methods.
            emit(response.data.data)

        }
        if (response is ApiResponse.Failure) {
            Logger.i("get loginOut ${(response.message())}")
        }
    }.flowOn(ioDispatcher)


    override fun isConnected(): Flow<Boolean> = flow {
        // 使用当前用户的手机号进行查询
        val userInfo = UserManager.instance.getUserInfo()
        // Without cached user info the request is still sent, with an empty phone value.
        val phone = userInfo?.phone ?: ""
        val statusJsonObject = JSONObject().apply {
            put("phone", phone)
        }
        val requestBody = JsonBodyFactory.create(statusJsonObject, "application/json".toMediaTypeOrNull())

        val response = client.checkUserExistsWhite(requestBody)
        if (response is ApiResponse.Success) {
            // The data is turned into a string and parsed again, so it must be JSON object text
            // with a boolean "exists"; otherwise JSONObject or getBoolean throws JSONException to
            // the collector. Null or empty data emits false, and a Failure emits nothing.
            val responseString = response.data.data?.toString()
            if (!responseString.isNullOrEmpty()) {
                val responseJson = JSONObject(responseString)
                val result = responseJson.getBoolean("exists")

                emit(result)
            } else {
                emit(false)
            }

        }
    }.flowOn(ioDispatcher)

    override fun getKeyboardCategories(): Flow<List<KeyboardCategory>> = flow {
        val response = client.getHotkeyTypeList()
        if (response is ApiResponse.Success) {
            // Only code 0 with non-null data emits; any other code, or a Failure, completes the
            // flow empty.
            if (response.data.code == 0 && response.data.data != null) {
                emit(response.data.data!!)
            }
        }
    }.flowOn(ioDispatcher)


    override fun getKeyboardList(categoryId: Int): Flow<List<KeyboardInfo>> =
        flow {
            val keyboardListJsonObject = JSONObject().apply {
                put("hot_key_id", categoryId)

            }

            val requestBody =
                JsonBodyFactory.create(keyboardListJsonObject, "application/json".toMediaTypeOrNull())

            val response = client.getHotkeyList(requestBody)
            if (response is ApiResponse.Success) {
                if (response.data.code == 0 && response.data.data != null) {
                    emit(response.data.data!!)

                }
            }
        }.flowOn(ioDispatcher)


    override fun addKeyboard(
        categoryId: Int,
        keyboardConfig: String,
        keyboardName: String
    ): Flow<Boolean> = flow {
        val bindKeyboard = JSONObject().apply {
            put("hotkey_id", categoryId)
            put("hotkey_name", keyboardName)
            put("keyboard", keyboardConfig)
        }
        val requestBody =
            JsonBodyFactory.create(bindKeyboard, "application/json".toMediaTypeOrNull())

        val response = client.saveKeyConfig(requestBody)
        // getOrNull yields null for any Failure, so this method always emits exactly one value:
        // true only for a Success whose code is 0.
        val ok = response.getOrNull()
        emit(ok?.code == 0)
    }.flowOn(ioDispatcher)

    override fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo> = flow {
        val response = client.getUserInfo(token)
        if (response is ApiResponse.Success) {
            // The user is cached before the emit, so UserManager already holds it when collectors
            // receive it and when later calls such as isConnected run.
            if (response.data.code == 200 && response.data.data != null) {
                UserManager.instance.setUserInfo(response.data.data!!)
                emit(response.data.data!!)
            } else {
                // onError runs inside the flow body, so it is invoked on ioDispatcher; the flow
                // then completes without a value.
                onError(response.data.message)
            }
        }
        if (response is ApiResponse.Failure) {
            onError(response.message())
        }

    }.flowOn(ioDispatcher)


    override fun getKeyConfig(
        gameId: String,
        keyType: String
    ): Flow<String> = flow {
        val response = client.getGameKeyInfo(gameId, keyType)
        if (response is ApiResponse.Success) {
            if (response.data.code == 200 && response.data.data != null) {
                // The data is parsed again as JSON and "config" is read with optString, so a
                // missing config and a non-200 code both emit an empty string; callers cannot tell
                // these cases apart.
                val dataString = JSONObject(response.data.data.toString()).optString("config", "")
                emit(dataString)
            } else {
                emit("")
            }
        }
        if (response is ApiResponse.Failure) {
            Logger.d("获取自定义按键失败: ${response.message()}")
        }
    }.flowOn(ioDispatcher)

    override fun saveKeyConfig(
        gameId: String,
        keyType: String,
        config: String
    ): Flow<Boolean> = flow {
        val saveConfigJsonObject = JSONObject().apply {
            put("gameID", gameId)
            put("keyType", keyType)
            put("config", config)
        }
        val requestBody =
            JsonBodyFactory.create(saveConfigJsonObject, "application/json".toMediaTypeOrNull())
        val response = client.saveCustomKey(requestBody)
        if (response is ApiResponse.Success) {
            // Only code 200 counts as saved and other codes emit false, while a Failure is only
            // logged and emits nothing.
            if (response.data.code == 200) {
                emit(true)
            } else {
                emit(false)
            }
        }
        if (response is ApiResponse.Failure) {
            Logger.d("保存自定义按键失败: ${response.message()}")
        }
    }.flowOn(ioDispatcher)

    override fun deleteCustomKey(
        gameId: String,
        keyType: String
    ): Flow<Boolean> = flow {
        // The entry is identified by the same gameID and keyType pair that saveKeyConfig writes,
        // without the config field.
        val checkConfigJsonObject = JSONObject().apply {
            put("gameID", gameId)
            put("keyType", keyType)
        }
        val requestBody =
            JsonBodyFactory.create(checkConfigJsonObject, "application/json".toMediaTypeOrNull())
        val response = client.deleteCustomKey(requestBody)
        if (response is ApiResponse.Success) {
            // The key counts as deleted only when the code is 200. On Failure the flow completes
            // without a value.
            emit(response.data.code == 200)
        }
        if (response is ApiResponse.Failure) {
            Logger.d("删除自定义按键失败: ${response.message()}")

        }
    }.flowOn(ioDispatcher)


}
