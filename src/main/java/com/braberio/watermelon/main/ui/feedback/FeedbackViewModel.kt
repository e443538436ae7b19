/*
 * Holds the feedback screen's state: up to three picked image URIs exposed as LiveData, an
 * uploading flag, and the URLs returned by uploads. Upload and submit are handed straight to
 * FeedbackRepository as Flows, with errors reported through the onError lambdas. Uploaded URLs are
 * kept in a plain list, not LiveData, and joined with commas into the images string that
 * submitFeedback takes.
 */
package com.braberio.watermelon.main.ui.feedback

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.FeedbackRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class FeedbackViewModel(
    private val feedbackRepository: FeedbackRepository
) : ViewModel() {

    // 图片列表
    private val _imageList = MutableLiveData<MutableList<Uri>>(mutableListOf())
    val images: LiveData<MutableList<Uri>> = _imageList

    // 上传的图片URL列表
    private val _uploadedImageUrls = mutableListOf<String>()

    // 上传状态
    private val _isUploading = MutableLiveData(false)
    val isUploading: LiveData<Boolean> = _isUploading

    /**
     * 添加图片
     */
    fun addImage(uri: Uri) {
        val currentList = _imageList.value ?: mutableListOf()
        if (currentList.size < 3) {
            currentList.add(uri)
            // The same list instance is mutated and then reassigned so observers are notified; a
            // fourth add is ignored without any signal.
            _imageList.value = currentList
        }
    }

    /**
     * 移除图片
     */
    fun removeImage(position: Int) {
        val currentList = _imageList.value ?: return
        // Out-of-range positions, including -1 from the adapter, are ignored.
        if (position in currentList.indices) {
            currentList.removeAt(position)
            _imageList.value = currentList
        }
    }

    /**
     * 是否可以添加图片（最多3张）
     */
    fun canAddImage(): Boolean {
        return getImageCount() < 3
    }

    /**
     * 获取图片数量
     */
    fun getImageCount(): Int {
        return _imageList.value?.size ?: 0
    }

    /**
     * 设置上传状态
     */
    fun setUploadingFlag(isUploading: Boolean) {
        _isUploading.value = isUploading
    }

    /**
     * 上传图片
     */
    fun uploadImage(filePart: MultipartBody.Part, onError: (String) -> Unit): Flow<String> {
        return feedbackRepository.uploadImage(filePart, onError)
    }

    /**
     * 提交反馈
     */
    fun submitFeedback(content: String, images: String, onError: (String) -> Unit): Flow<Boolean> {
        return feedbackRepository.submitFeedback(content, images, onError)
    }

    /**
     * 添加上传的图片URL
     */
    fun addUploadedImageUrl(url: String) {
        // URLs accumulate until clearUploadedImageUrls; join order is add order, e.g. adding a
        // then b gives "a,b".
        _uploadedImageUrls.add(url)
    }

    /**
     * 清空上传的图片URL列表
     */
    fun clearUploadedImageUrls() {
        _uploadedImageUrls.clear()
    }

    /**
     * 将上传的图片URL列表转换为以逗号隔开的字符串
     */
    fun getUploadedImageUrlsString(): String {
        return _uploadedImageUrls.joinToString(",")
    }
}
