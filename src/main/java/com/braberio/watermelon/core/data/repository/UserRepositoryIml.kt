package com.braberio.watermelon.core.data.repository

import app.storage.TokenStore
import com.braberio.watermelon.core.model.pay.PayDto
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.OooO0Oo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.JsonBodyFactory
import api.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UserRepositoryIml(
    private val apiService: ApiClient
) : UserRepository {


    override fun appPay(
        paramsInfo: JSONObject,
        onError: (String) -> Unit
    ): Flow<PayDto?> {
        // This is a cold flow, so no order is created until it is collected. Each new collection
        // sends another order request.
        return flow {
            // Only type "card" builds the card body; any other type builds the product body.
            // Missing keys make getString, getInt or getDouble throw JSONException inside the
            // flow.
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

            val response = apiService.createPayOrder(requestBody)

            // If the code is not 0 or the data is null, nothing is emitted. The server message
            // goes to onError, and the flow completes empty.
            if (response is ApiResponse.Success) {
                val data = response.data.data
                if (response.data.code == 0 && data != null) {
                    emit(data)
                } else {
                    // 错误处理
                    onError(response.data.message)
                }
            }

            // Every Failure gets the same fixed message, whatever the cause.
            if (response is ApiResponse.Failure) {
                onError("网络异常,请稍后再试")
            }
        }
    }

    override fun bindChannel(channelCode: String, onError: (String) -> Unit): Flow<String?> {
        return flow {
            val token = TokenStore.instance.tokenInfo
            // With no token the flow ends before any request and emits nothing.
            if (token.isNullOrEmpty()) {
                onError("请先登录")
                return@flow
            }
            val request = JSONObject().apply {
                put("inviteCode", channelCode)
            }

            val body = JsonBodyFactory.create(request, "application/json".toMediaTypeOrNull())
            when (val resp = apiService.postWithToken(token, body)) {
                is ApiResponse.Success -> {
                    // Here success means code 200, not 0 as in appPay. The emitted value is fixed
                    // text, not server data.
                    if (resp.data.code == 200) emit("绑定成功")
                    else onError(resp.data.message)
                }

                is ApiResponse.Failure -> {
                    onError(resp.OooO0Oo())
                }
            }
        }
    }

}
