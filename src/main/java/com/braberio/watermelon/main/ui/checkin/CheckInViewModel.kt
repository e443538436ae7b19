/*
 * Holds check-in state for the UI as three LiveData streams: status, result and a loading flag.
 * doCheckIn raises loading, then collects the repository's result flow. Each non-null result also
 * triggers loadCheckInStatus, so status refreshes after a check-in. Both collections run in
 * viewModelScope and stop when the ViewModel is cleared.
 */
package com.braberio.watermelon.main.ui.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.ActivityRepository
import com.braberio.watermelon.core.model.activity.CheckInResult
import com.braberio.watermelon.core.model.activity.CheckInStatus
import kotlinx.coroutines.launch

class CheckInViewModel(
    private val activityRepository: ActivityRepository,
) : ViewModel() {

    private val mutableStatus = MutableLiveData<CheckInStatus>()
    val status: LiveData<CheckInStatus> = mutableStatus

    private val mutableResult = MutableLiveData<CheckInResult>()
    val result: LiveData<CheckInResult> = mutableResult

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Loading is set to true synchronously before the coroutine starts. It is cleared only when
     * the result flow emits.
     */
    fun doCheckIn(activityId: Int) {
        mutableLoading.value = true
        viewModelScope.launch {
            activityRepository.getCheckInResult(activityId).collect {
                mutableResult.value = it
                mutableLoading.value = false
                // 成功后刷新状态
                if (it != null) {
                    // Each non-null emission starts its own status collection alongside any
                    // already running.
                    loadCheckInStatus(activityId)
                }
            }
        }
    }

    /**
     * Each call launches a new coroutine, and every one of them keeps writing into the same status
     * LiveData until its flow completes.
     */
    fun loadCheckInStatus(activityId: Int) {
        viewModelScope.launch {
            activityRepository.getCheckInStatus(activityId).collect {
                mutableStatus.value = it
            }
        }
    }
}
