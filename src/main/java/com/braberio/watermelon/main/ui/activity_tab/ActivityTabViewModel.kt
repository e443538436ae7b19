/*
 * Loads the activity list from the repository and exposes it as LiveData, with a loading flag and
 * an error message. loadActivityList sets loading on the calling thread, then collects the
 * repository flow in viewModelScope, so the work stops when the view model is cleared.
 */
package com.braberio.watermelon.main.ui.activity_tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.ActivityRepository
import com.braberio.watermelon.core.model.activity.ActivityItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Activity tab: the list of running activities, a loading flag and the last error message.
 */
@HiltViewModel
class ActivityTabViewModel @Inject constructor(
    private val repository: ActivityRepository
) : ViewModel() {

    private val _activities = MutableLiveData<List<ActivityItem>>()
    val activities: LiveData<List<ActivityItem>> = _activities

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _message = MutableLiveData<String?>()
    val message: LiveData<String?> = _message

    fun loadActivityList() {
        // setValue needs the main thread, so loadActivityList must be called from it; the later
        // updates use postValue.
        _loading.value = true
        viewModelScope.launch {
            try {
                // The error callback posts its text to message, and every emitted list replaces
                // the previous one.
                repository.getActivityList { _message.postValue(it) }
                    .collect { _activities.postValue(it) }
            } finally {
                // Runs however the collection ends, whether by success, failure or cancellation,
                // so loading is always reset.
                _loading.postValue(false)
            }
        }
    }
}
