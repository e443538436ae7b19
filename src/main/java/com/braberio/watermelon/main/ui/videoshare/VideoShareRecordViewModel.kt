/*
 * Loads share-video records from ActivityRepository into LiveData for the UI, along with a loading
 * flag and an error message. loadRecords sets loading synchronously with value, so it must be
 * called on the main thread. It then collects the repository flow in viewModelScope and posts each
 * emitted list. The onError callback posts the message, and both paths clear loading.
 */
package com.braberio.watermelon.main.ui.videoshare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.ActivityRepository
import com.braberio.watermelon.core.model.activity.ShareVideoRecord
import kotlinx.coroutines.launch

class VideoShareRecordViewModel(
    private val repository: ActivityRepository
) : ViewModel() {

    private val _records = MutableLiveData<List<ShareVideoRecord>>(emptyList())
    val records: LiveData<List<ShareVideoRecord>> = _records

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    fun loadRecords() {
        _loading.value = true
        viewModelScope.launch {
            repository.getShareVideoRecords(
                onError = {
                    _error.postValue(it)
                    _loading.postValue(false)
                }
            ).collect { list ->
                _records.postValue(list)
                // Loading is cleared on every emission, so later emissions from the flow leave it
                // false.
                _loading.postValue(false)
            }
        }
    }
}
