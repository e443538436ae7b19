/*
 * Finds a supported video-platform link in free text and submits it to an activity through
 * ActivityRepository, exposing loading, success, error and a caller-driven progress flag as
 * LiveData. extractUrl stores its answer in detectedUrl, which getDetectedUrl returns afterwards,
 * so extraction must run before reading it. submitActivity clears success and error first, then
 * posts the value the repository flow emits or its error message.
 */
package com.braberio.watermelon.main.ui.videoshare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.ActivityRepository
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class VideoShareViewModel(
    private val repository: ActivityRepository
) : ViewModel() {

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _submitSuccess = MutableLiveData<Boolean?>()
    val submitSuccess: LiveData<Boolean?> = _submitSuccess

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private var detectedUrl: String? = null

    private val supportedHosts = listOf(
        "douyin.com", "iesdouyin.com", "v.douyin.com",
        "www.tiktok.com", "vt.tiktok.com",
        "v.kuaishou.com", "gifshow.com",
        "bilibili.com", "b23.tv",
        "xiaohongshu.com", "xhslink.com",
        "weishi.qq.com"
    )

    // Returns the first URL in the text if it points to a supported video platform, else null.
    fun extractUrl(rawText: String): String? {
        val urlPattern = Pattern.compile(
            "https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]"
        )
        val matcher = urlPattern.matcher(rawText)
        // Only the first URL in the text is considered, so an unsupported first link gives null
        // even when a later link is supported.
        if (matcher.find()) {
            val url = matcher.group()
            // This is a case-insensitive substring match over the whole URL, so a listed host name
            // that appears only in the path or query also passes.
            detectedUrl = if (supportedHosts.any { url.contains(it, ignoreCase = true) }) {
                url
            } else {
                null
            }
            return detectedUrl
        }
        detectedUrl = null
        return null
    }

    fun getDetectedUrl(): String? = detectedUrl

    fun submitActivity(activityId: Int, url: String) {
        _loading.value = true
        _submitSuccess.value = null
        _error.value = null

        viewModelScope.launch {
            repository.shareVideo(
                activityId = activityId,
                shareUrl = url,
                onError = {
                    _error.postValue(it)
                    _loading.postValue(false)
                }
            ).collect {
                _submitSuccess.postValue(it)
                _loading.postValue(false)
            }
        }
    }

    fun setProgress(value: Boolean) {
        _progress.value = value
    }
}
