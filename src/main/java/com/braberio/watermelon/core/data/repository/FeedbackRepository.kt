/*
 * Feedback contract: an image part upload yields a Flow of a path string, and a text submission
 * yields a Flow of Boolean.
 */
package com.braberio.watermelon.core.data.repository

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Errors go to onError instead of being thrown.
 */
interface FeedbackRepository {

    /**
     * 上传图片
     */
    fun uploadImage(
        filePart: MultipartBody.Part,
        onError: (String) -> Unit
    ):Flow<String>

    /**
     * 提交反馈
     */
    fun submitFeedback(
        content: String,
        images: String,
        onError: (String) -> Unit
    ):Flow<Boolean>

}
