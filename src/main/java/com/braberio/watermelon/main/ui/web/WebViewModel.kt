/*
 * Connects a web payment screen to UserRepository. queryPay passes the repository's payment flow
 * through, and rotationQueryOrderState collects the status of one order, writes the outcome into
 * that order's JSONObject and posts it through orderLiveData. refreshUserInfo reloads the cached
 * user when a token exists. The order-status coroutine is kept in rotationJob so that
 * cancelRotation and onCleared can stop it.
 */
package com.braberio.watermelon.main.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bar.PayEntranceCache
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.pay.PayDto
import com.hjq.window.EasyWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import org.json.JSONObject

class WebViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Holds only the most recently started order-status job; cancelRotation cancels it and resets
     * it to null.
     */
    private var rotationJob: Job? = null

    // Clears the pay entrance and closes the suspension window once check 58 or 61 passes.
    private fun checkFirstPayAndFloatWindowProduct() {
        // Both checks run in order inside one coroutine, and the second is skipped once the first
        // passes.
        viewModelScope.launch {
            if (userRepository.checkAvailable(58)) {
                PayEntranceCache.clear()
                EasyWindow.cancelByTag("suspension_window")
                return@launch
            }
            if (userRepository.checkAvailable(61)) {
                PayEntranceCache.clear()
                EasyWindow.cancelByTag("suspension_window")
                return@launch
            }
        }
    }

    override fun onCleared() {
        cancelRotation()
        super.onCleared()
    }

    fun queryPay(paramsInfo: JSONObject, onError: (String) -> Unit): Flow<PayDto?> {
        return userRepository.createPayment(paramsInfo, onError)
    }

    fun cancelRotation() {
        rotationJob?.cancel()
        rotationJob = null
    }

    fun refreshUserInfo() {
        val tokenInfo = TokenStore.tokenInfo
        // A null or empty token skips the request, so UserManager.userInfo keeps its previous
        // value.
        if (tokenInfo != null && tokenInfo.isNotEmpty()) {
            viewModelScope.launch {
                userRepository.getUserInfo(tokenInfo) {}
                    .collect { userInfo ->
                        UserManager.userInfo = userInfo
                    }
            }
        }
    }


    fun getOrderLiveData(): LiveData<JSONObject> {
        return orderLiveData
    }

    private val orderLiveData = MutableLiveData<JSONObject>()
    fun rotationQueryOrderState(orderJSONObject: JSONObject) {
        rotationJob = viewModelScope.launch {
            var isPaySuccess = false
            // getString throws JSONException when "order_no" is absent, which ends this coroutine
            // before any query is made.
            val orderNumber = orderJSONObject.getString("order_no")
            userRepository.queryOrderStatus(orderNumber) {
                Logger.d("errorInfo: $it")
                isPaySuccess = false
            }.collect {
                // The flag keeps only the last emitted status: emissions of 1 then 2 end as true.
                // Each emission launches the check again.
                isPaySuccess = it.orderStatus == 2
                checkFirstPayAndFloatWindowProduct()
            }
            // This runs only after collect completes. The caller's own JSONObject gets the flag
            // and is posted on the main dispatcher that viewModelScope uses.
            orderJSONObject.put("isPaySuccess", isPaySuccess)
            orderLiveData.value = orderJSONObject
        }
    }
}
