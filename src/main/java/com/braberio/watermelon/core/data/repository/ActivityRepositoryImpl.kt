/*
 * Wraps the ApiClient's activity, check-in and video-share endpoints as cold Flows that run their
 * network call on ioDispatcher each time they are collected. Every method treats a response as
 * usable only when it is an ApiResponse.Success whose body code is 200. The methods that take
 * onError pass it either the body's message or the Failure's message. The check-in methods have no
 * error callback and simply emit nothing. No state is shared between calls, so the methods can be
 * collected in any order.
 */
package com.braberio.watermelon.core.data.repository

import api.ApiClient
import com.braberio.watermelon.core.model.activity.ActivityItem
import com.braberio.watermelon.core.model.activity.CheckInResult
import com.braberio.watermelon.core.model.activity.CheckInStatus
import com.braberio.watermelon.core.model.activity.ShareVideoRecord
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ActivityRepositoryImpl(
    private val client: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : ActivityRepository {

    override fun getCheckInStatus(activityId: Int): Flow<CheckInStatus> = flow {
        val response = client.queryCheckInStatus(activityId.toString())
        // Non-200 codes, transport failures and a null payload all end the flow with no emission
        // and no error, so collectors see an empty completion.
        if (response is ApiResponse.Success && response.data.code == 200 && response.data.data != null) {
            emit(response.data.data!!)
        }
    }.flowOn(ioDispatcher)

    /**
     * onError runs inside the flow body, which flowOn moves to ioDispatcher, so the callback
     * executes there rather than in the collector's context.
     */
    override fun getActivityList(onError: (String) -> Unit): Flow<List<ActivityItem>> = flow {
        when (val response = client.getActivityList()) {
            is ApiResponse.Success -> {
                if (response.data.code == 200) {
                    // A null data or null list becomes an empty list, so a successful call with no
                    // activities still emits once.
                    emit(response.data.data?.list.orEmpty())
                } else {
                    onError(response.data.message)
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun getCheckInResult(activityId: Int): Flow<CheckInResult> = flow {
        // For activityId 7 the body is {"activityID":7}, sent with the application/json media
        // type.
        val reqBody = JSONObject().apply {
            put("activityID", activityId)
        }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val response = client.checkIn(reqBody)
        if (response is ApiResponse.Success && response.data.code == 200 && response.data.data != null) {
            emit(response.data.data!!)
        }
    }.flowOn(ioDispatcher)

    override fun shareVideo(
        activityId: Int,
        shareUrl: String,
        onError: (String) -> Unit
    ): Flow<Boolean> = flow {
        val reqBody = JSONObject().apply {
            put("activityID", activityId)
            put("videoURL", shareUrl)
        }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        when (val response = client.submitShareVideo(reqBody)) {
            is ApiResponse.Success -> {
                if (response.data.code == 200) {
                    // Only true is ever emitted; when the submit fails the flow completes empty,
                    // and the caller learns why through onError.
                    emit(true)
                } else {
                    onError(response.data.message)
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun getShareVideoRecords(onError: (String) -> Unit): Flow<List<ShareVideoRecord>> = flow {
        when (val response = client.getShareVideoList()) {
            is ApiResponse.Success -> {
                if (response.data.code == 200) {
                    // As in getActivityList, a missing list is emitted as an empty list rather
                    // than reported as an error.
                    emit(response.data.data?.list.orEmpty())
                } else {
                    onError(response.data.message)
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)
}
