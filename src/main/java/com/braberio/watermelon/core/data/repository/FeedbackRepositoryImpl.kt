/*
 * Implements the feedback contract over ApiClient, running each request on the injected
 * ioDispatcher through flowOn. Each flow is cold, so its request starts only when collected. On a
 * response code of 200 it emits one value; any other code or a failed call passes a message to
 * onError, and the flow then completes without emitting. Because of flowOn, onError runs on the
 * dispatcher's thread, not the collector's.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import app.storage.UserManager
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class FeedbackRepositoryImpl(
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : FeedbackRepository {

    override fun uploadImage(
        filePart: MultipartBody.Part,
        onError: (String) -> Unit
    ): Flow<String> = flow {
        val response = client.uploadFile(filePart)
        when (response) {
            is ApiResponse.Success -> {
                val result = response.data
                // Both checks are needed: a 200 with null data goes to onError rather than
                // emitting.
                if (result.code == 200 && result.data != null) {
                    val path = result.data!!.path
                    emit(path)
                } else {
                    onError(result.message)
                }
            }
            is ApiResponse.Failure -> onError(response.message())
            else -> Unit
        }
    }.flowOn(ioDispatcher)

    override fun submitFeedback(
        content: String,
        images: String,
        onError: (String) -> Unit
    ): Flow<Boolean> = flow {
        // With no logged-in user, the phone is sent as an empty string instead of failing.
        val phone = UserManager.userInfo?.phone ?: ""
        val json = JSONObject().apply {
            put("phone", phone)
            put("content", content)
            put("image", images)
        }.toString()

        // A null media type from toMediaTypeOrNull would leave the body untyped.
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        val response = client.updateUserInfo(body)

        when (response) {
            is ApiResponse.Success -> {
                response.data.let {
                    if(it.code == 200){
                        emit(true)
                    }else{
                        onError(it.message)
                    }
                }
            }
            is ApiResponse.Failure -> onError(response.message())
            else -> Unit
        }
    }.flowOn(ioDispatcher)
}
