/*
 * Wraps the authentication calls of ApiClient in cold flows. Each flow builds a JSON request body,
 * makes one call, and then either emits a single result or passes a message to the caller's
 * onError callback. flowOn runs the body building and the network call on ioDispatcher, so onError
 * is also invoked there. On failure the flow completes without emitting. Only register reads
 * shared state, the token held in TokenStore.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import app.device.DeviceIdManager
import app.storage.TokenStore
import com.braberio.watermelon.core.model.BaseResultV1
import com.braberio.watermelon.core.model.login.LoginResponse
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.JsonBodyFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginRepositoryIml (
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher,
) : AuthRepository {


    /**
     * The three values go into the body as given, so an empty inviteCode is sent as an empty
     * string rather than left out.
     */
    private fun buildLoginByCodeBody(
        phone: String,
        code: String,
        inviteCode: String
    ): RequestBody {
        return JSONObject().apply {
            put("phone", phone)
            put("code", code)
            put("inviteCode", inviteCode)
        }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun buildPhoneBody(phone: String): RequestBody =
        JSONObject().apply {
            put("phone", phone)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
    /**
     * Sends the device id as channel and the oaid as imei. Any failure reports the same fixed
     * network-error text, whatever the server returned.
     */
    override fun login(
        wxResultCode: String,
        inviteCode: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<LoginResponse>> = flow {
        val jsonObject = JSONObject().apply {
            put("kind", 1)
            put("code", wxResultCode)
            put("inviteCode", inviteCode)
            put("channel", DeviceIdManager.getInstance().deviceId)
            put("platform", "wxauth")
            put("imei", DeviceIdManager.getInstance().oaid)
            put("kind", 1)
        }
        val requestBody: RequestBody = JsonBodyFactory.create(jsonObject, "application/json".toMediaTypeOrNull())

        when (val response = client.authLogin(requestBody)) {
            is ApiResponse.Success -> emit(response.data)
            is ApiResponse.Failure -> onError("网络异常,请稍后再试")
        }
    }.flowOn(ioDispatcher)

    override fun register(
        phone: String,
        code: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Any?>> = flow {

        val json = JSONObject().apply {
            put("phone", phone)
            put("code", code)
        }
        val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // A token must be stored before this flow is collected. If getTokenInfo returns null, the
        // non-null assertion throws out of the flow instead of reaching onError.
        val tokenInfo = TokenStore.instance.getTokenInfo()!!
        when (val response = client.bindPhone(tokenInfo, requestBody)) {
            is ApiResponse.Success -> {
                emit(response.data)
            }

            is ApiResponse.Failure -> {
                // Unlike login, sendCode and checkAccount, a failure here passes on the library's
                // own failure message instead of the fixed text.
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun sendCode(phone: String, onError: (String) -> Unit): Flow<BaseResultV1<Any?>> = flow {

        val requestBody: RequestBody = buildPhoneBody(phone)
        when (val response = client.sendSms(requestBody)) {
            is ApiResponse.Success -> emit(response.data)
            is ApiResponse.Failure -> onError("网络异常,请稍后再试")
        }
    }.flowOn(ioDispatcher)


    override fun loginWithCode(
        phone: String,
        code: String,
        inviteCode: String,
        onError: (String) -> Unit
    ): Flow<LoginResponse> = flow {

        val bodyJson = buildLoginByCodeBody(phone, code, inviteCode)
        val response = client.login(bodyJson)
        when (response) {
            is ApiResponse.Success -> {
                val body = response.data
                // Success requires code 200 and non-null data. For example, code 200 with null
                // data goes to onError with the server's message.
                if (body.code == 200 && body.data != null) {
                    emit(body.data!!)
                } else {
                    onError(body.message)
                }
            }

            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun checkAccount(
        phone: String,
        smsCode: String,
        onError: (String) -> Unit
    ): Flow<Boolean> = flow {

        val jsonObject = JSONObject().apply {
            put("phone", phone)
            put("code", smsCode)
        }
        val requestBody: RequestBody = JsonBodyFactory.create(jsonObject, "application/json".toMediaTypeOrNull())

        when (val response = client.verifySmsCode(requestBody)) {
            is ApiResponse.Success -> {
                // verifySmsCode treats 0 as success, unlike the 200 checked in loginWithCode. The
                // flow never emits false; a rejected code is reported only through onError, using
                // info's text.
                if(response.data.code == 0){
                    emit(true)
                }else{
                    onError(response.data.info.toString())
                }

            }

            is ApiResponse.Failure -> onError("网络异常,请稍后再试")
        }
    }.flowOn(ioDispatcher)
}
