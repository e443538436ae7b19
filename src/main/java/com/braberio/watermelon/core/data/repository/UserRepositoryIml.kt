/*
 * Implements UserRepository on top of ApiClient. Each call builds a JSON body or passes a token,
 * awaits a suspend ApiClient method and unwraps the sandwich ApiResponse, emitting the payload
 * only when the body's code matches. State is shared through singletons: getAppInfo and
 * getUserInfo write UserManager, getPayEntranceApp reads UserManager.userInfo, and several calls
 * read TokenStore.tokenInfo. So getUserInfo must have succeeded before payment entrances load, and
 * a token must be stored before the token-based calls.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import app.device.DeviceIdManager
import app.storage.TokenStore
import app.storage.UserManager
import com.blankj.utilcode.util.AppUtils
import com.braberio.watermelon.core.model.config.Announcement
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.core.model.login.AppInfo
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.core.model.message.MessageItem
import com.braberio.watermelon.core.model.pay.PayDto
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.model.pay.PayOrderInfo
import com.braberio.watermelon.core.model.user.ContactResponse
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
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Each method wraps one request in a cold flow, so every new collection sends the request again.
 * Success codes differ by endpoint: user, message, upgrade, announcement and channel calls expect
 * 200, while payment and cancellation calls expect 0.
 */
class UserRepositoryIml(
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : UserRepository {


    /**
     * Sends the app version name with the fixed value 2. On code 200 with data it caches the
     * payload in UserManager before emitting it, so readers of the cache see it as soon as
     * collectors do. Otherwise the flow ends empty after onError.
     */
    override fun getAppInfo(onError: (String) -> Unit): Flow<AppInfo?> = flow{
        val data = client.getAppInfo(AppUtils.getAppVersionName(), 2)
        when(data){
            is ApiResponse.Success -> {
                // The inner data shadows the response, so the else branch reports the server body
                // message rather than a transport message.
                val data = data.data
                if(data.code == 200 && data.data != null){
                    UserManager.setAppInfo(data.data)
                    emit(data.data!!)
                }else{
                    onError(data.message)
                }
            }
            is ApiResponse.Failure.Error->{
                // Both failure subtypes pass sandwich's message() text to onError; nothing is
                // emitted.
                onError(data.message())
            }
            is ApiResponse.Failure.Exception->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)


    /**
     * Same shape as getAppInfo, but it caches into UserManager.setUserInfo; getPayEntranceApp
     * returns nothing until this has stored a user.
     */
    override fun getUserInfo(token: String,onError: (String) -> Unit): Flow<UserInfo> = flow{
        val data = client.getUserInfo(token)
        when(data){
            is ApiResponse.Success -> {
                val data = data.data
                if(data.code == 200 && data.data != null){
                    UserManager.setUserInfo(data.data)
                    emit(data.data!!)
                }else{
                    onError(data.message)
                }
            }
            is ApiResponse.Failure.Error->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * There is no callback: a non-200 body ends the flow with no value and no log, and transport
     * failures are only logged.
     */
    override fun getMessageNotifyList(): Flow<List<MessageItem>> = flow{
        val response = client.getMessageList()
        when(response){
            is ApiResponse.Success -> {
                val taskListTemp = response.data
                if(taskListTemp.code == 200 && taskListTemp.data != null){
                    emit(taskListTemp.data!!.list)
                }
            }
            is ApiResponse.Failure.Error -> {
                Logger.e(response.message())
            }
            is ApiResponse.Failure.Exception -> {
                Logger.e(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun redeemCode(
        redemptionCode: String,
        onError: (String) -> Unit
    ): Flow<String> = flow{
        val params = JSONObject()
        params.put("code", redemptionCode)
        val body = JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())

        // tokenInfo!! throws NullPointerException inside the flow when no token is stored, so the
        // collector gets an exception rather than an onError call.
        val data = client.exchangeToken(
            TokenStore.tokenInfo!!,
            body
        )
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 200){
                    // Emits the server's info text, or the fixed success text when info is null.
                    emit(data.info?.toString() ?: "兑换成功")
                }else{
                    onError(data.message)
                }
            }
            is ApiResponse.Failure.Error ->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * With no cached user the flow ends before any request is sent. The device id is sent as
     * channel_id.
     */
    override fun getPayEntranceApp(payEntrancePosition : Int): Flow<PayEntranceAppBean> = flow{
        val user = UserManager.userInfo
        if(user == null){
            return@flow
        }
        val deviceId = DeviceIdManager.getInstance().deviceId
        val params = JSONObject()
        params.put("position", payEntrancePosition)
        params.put("user_type", "")
        params.put("channel_id", deviceId)
        params.put("user_kind", "")
        params.put("platform", "android")

        val response = client.getPayEntrance(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        )
        // Only a success with code 0 and data emits; every other outcome, failures included,
        // completes silently.
        when(response){
            is ApiResponse.Success ->{
                val data = response.data
                if(data.code == 0 && data.data != null){
                    emit(data.data!!)
                }
            }
            else -> {}
        }
    }.flowOn(ioDispatcher)

    /**
     * A success always emits: true only when code is 0 and isExists is true, and false for any
     * other code or missing data. Transport failures call onError and emit nothing.
     */
    override fun checkCancellationState(onError: (String) -> Unit): Flow<Boolean> = flow{
        val params = JSONObject()
        // org.json removes a key whose value is put as null, so without a token the body carries
        // no token field.
        params.put("token", TokenStore.tokenInfo)
        val data = client.queryCancellationStatus(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        )
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 0 && data.data?.isExists == true){
                    emit(true)
                }else{
                    emit(false)
                }
            }
            is ApiResponse.Failure.Error ->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)


    /**
     * getOrNull turns every failure into null, so this flow always emits exactly one value: true
     * for code 0, false for anything else.
     */
    override fun cancellationCancel(): Flow<Boolean> = flow{
        val params = JSONObject()
        params.put("token", TokenStore.tokenInfo)
        val data = client.cancelCancelRequest(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        ).getOrNull()
        if(data != null && data.code == 0){
            emit(true)
        }else{
            emit(false)
        }
    }.flowOn(ioDispatcher)

    /**
     * Calls client.deleteMessage with the id and emits whether the code was 200. Failures emit
     * nothing.
     */
    override fun messageRead(id: Int): Flow<Boolean> = flow{
        val data = client.deleteMessage(id)
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                emit(data.code == 200)
            }
            else -> {}
        }
    }.flowOn(ioDispatcher)


    /**
     * Mirrors cancellationCancel but calls requestCancellation; any failure or nonzero code emits
     * false.
     */
    override fun cancellationSubmit(): Flow<Boolean> = flow{
        val params = JSONObject()
        params.put("token", TokenStore.tokenInfo)
        val data = client.requestCancellation(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        ).getOrNull()
        if(data != null && data.code == 0){
            emit(true)
        }else{
            emit(false)
        }
    }.flowOn(ioDispatcher)


    /**
     * Sends appType android with the given version. Only code 200 with data emits, and everything
     * else completes empty.
     */
    override fun getAppUpdate(version : String): Flow<AppUpgrade> = flow{
        val params = JSONObject()
        params.put("appType","android")
        params.put("version",version)
        val data = client.getUpgradeInfo(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        )
        when(data){
            is ApiResponse.Success->{
                val data = data.data
                if(data.code == 200 && data.data != null){
                    emit(data.data!!)
                }
            }
            else -> {}
        }
    }.flowOn(ioDispatcher)


    /**
     * Same handling as getUserInfo, but the contact data is not cached anywhere.
     */
    override fun getAppService(token: String,onError: (String) -> Unit): Flow<ContactResponse?> = flow{
        val data = client.getContacts(token)
        when(data){
            is ApiResponse.Success->{
                val data = data.data
                if(data.code == 200 && data.data != null){
                    emit(data.data!!)
                }else{
                    onError(data.message)
                }
            }
            is ApiResponse.Failure.Error->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)


    /**
     * As a plain suspend function without flowOn, this runs on the caller's dispatcher. The code
     * field is not checked. A failure, null data or null isPaidOrder all return false.
     */
    override suspend fun getPayEntranceOrderStatus(positionId : Int):Boolean{
        val params = JSONObject()
        params.put("position_id", positionId)
        return client.getPayEntranceOrderStatus(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        ).getOrNull()?.data?.isPaidOrder ?: false
    }

    /**
     * Unlike getMessageNotifyList, a non-200 body emits an empty list, while transport failures
     * emit nothing and are only logged.
     */
    override fun getAnnouncementList(): Flow<List<Announcement>> = flow{
        val data = client.getNotices()
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 200 && data.data != null){
                    emit(data.data!!.list)
                }else{
                    emit(emptyList())
                }
            }
            is ApiResponse.Failure.Error ->{
                Logger.e(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                Logger.e(data.message())
            }
        }
    }.flowOn(ioDispatcher)


    /**
     * The parameter names differ from the interface's name and onError; calls through
     * UserRepository with named arguments must use the interface names.
     */
    override fun checkUserAuthentication(
        realName: String,
        idCard: String,
        onFailure: (String) -> Unit
    ): Flow<Any?> = flow{

        val params = JSONObject()
        params.put("realName", realName)
        params.put("idCard", idCard)
        val body = JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        // Like redeemCode, a missing token throws inside the flow instead of reaching onFailure.
        val data = client.verifyUser(
            TokenStore.tokenInfo!!,
            body
        )
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 200){
                    // Code 200 is the only check, so null data is emitted as is.
                    emit(data.data)
                }else{
                    onFailure(data.message)
                }
            }
            is ApiResponse.Failure.Error ->{
                onFailure(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                onFailure(data.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Sends the order number to client.createOrder and expects code 0 with data. On a mismatch it
     * reports info?.toString(), which is null when info is absent, hence the nullable callback.
     */
    override fun queryOrderState(orderNumber: String, onError: (String?) -> Unit): Flow<PayOrderInfo> = flow {
        val params = JSONObject()
        params.put("order_number", orderNumber)
        val data = client.createOrder(
            JsonBodyFactory.create(params, "application/json".toMediaTypeOrNull())
        )
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 0 && data.data != null){
                    emit(data.data!!)
                }else{
                    onError(data.info?.toString())
                }
            }
            is ApiResponse.Failure.Error ->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun deleteUser(onError: (String) -> Unit): Flow<Any?> = flow {
        val data = client.deleteUser()
        when(data){
            is ApiResponse.Success ->{
                val data = data.data
                if(data.code == 200){
                    // The payload may be null here; deleteAccount in the interface turns that into
                    // Unit.
                    emit(data.data)
                }else{
                    onError(data.message)
                }
            }
            is ApiResponse.Failure.Error ->{
                onError(data.message())
            }
            is ApiResponse.Failure.Exception ->{
                onError(data.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Reads type with getString, which throws JSONException if the key is missing. The card branch
     * also needs card_id, card_count, input_money and position_id, and the other branch needs
     * product_id and position_id. position_id is read as a double, so an input of 3 is sent as
     * 3.0. For example, type card, card_id 5, card_count 2, input_money 9.9 and position_id 3
     * produce a body with the fixed terminal, channel and method plus those four fields.
     */
    override fun appPay(
        paramsInfo: JSONObject,
        onError: (String) -> Unit
    ): Flow<PayDto?> {
        return flow {
            val requestBody = if (paramsInfo.getString("type") == "card") {
                val cardId = paramsInfo.getInt("card_id")
                val cardCount = paramsInfo.getInt("card_count")
                val inputMoney = paramsInfo.getDouble("input_money")
                val positionId = paramsInfo.getDouble("position_id")

                val json = JSONObject().apply {
                    put("terminal", "Android")
                    put("channel", "alipay")
                    put("method", "app")
                    put("card_id", cardId)
                    put("card_count", cardCount)
                    put("input_money", inputMoney)
                    put("position_id", positionId)
                }
                // This body is built with toRequestBody on the JSON string rather than through
                // JsonBodyFactory.
                json.toString().toRequestBody("application/json".toMediaTypeOrNull())

            } else {
                val positionId = paramsInfo.getDouble("position_id")
                val json3 = JSONObject().apply {
                    put("terminal", "Android")
                    put("channel", "alipay")
                    put("method", "app")
                    put("product_id", paramsInfo.getInt("product_id"))
                    put("position_id", positionId)
                }
                json3.toString().toRequestBody("application/json".toMediaTypeOrNull())
            }

            val response = client.createPay(requestBody)

            // Success and Failure exclude each other, so only one of the two if blocks below runs
            // per response.
            if (response is ApiResponse.Success) {
                val data = response.data.data
                if (response.data.code == 0 && data != null) {
                    emit(data)
                } else {
                    // 错误处理
                    onError(response.data.message)
                }
            }

            if (response is ApiResponse.Failure) {
                // Every failure subtype gets the same fixed text here, whatever the cause.
                onError("网络异常,请稍后再试")
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * A null or empty token reports the login prompt and ends the flow without sending a request.
     */
    override fun bindChannel(channelCode: String, onError: (String) -> Unit): Flow<String> {
        return flow {
            val token = TokenStore.tokenInfo
            if (token.isNullOrEmpty()) {
                onError("请先登录")
                return@flow
            }
            val request = JSONObject().apply {
                put("inviteCode", channelCode)
            }

            val body = JsonBodyFactory.create(request, "application/json".toMediaTypeOrNull())
            when (val resp = client.bindChannel(token, body)) {
                is ApiResponse.Success -> {
                    // Only code 200 emits, with fixed success text instead of server data.
                    // Failures of either subtype go to onError with sandwich's message().
                    if (resp.data.code == 200) emit("绑定成功")
                    else onError(resp.data.message)
                }

                is ApiResponse.Failure -> {
                    onError(resp.message())
                }
            }
        }.flowOn(ioDispatcher)
    }
}
