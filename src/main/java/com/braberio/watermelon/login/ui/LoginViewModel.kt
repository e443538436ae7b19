/*
 * Turns the auth repository's login, phone-binding and verification-code flows into two LiveData
 * streams: navigation keys and user messages. Successful logins first store the tokens and user
 * through saveLoginInfo, then emit a navigation key. WeChat login goes login, then loginSuccess,
 * which emits "Success" or "BindPhone". After "BindPhone", bindPhone emits "BindPhoneSuccess".
 * Failures go to the caller's onError or into the LiveData.
 */
package com.braberio.watermelon.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.data.repository.AuthRepository
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.login.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster

class LoginViewModel(
    private val loginRepository: AuthRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    companion object

    /**
     * Carries "Success", "BindPhone" or "BindPhoneSuccess", plus any string the loginWithCode
     * error callback passes in.
     */
    private val _navigationLiveData = MutableLiveData<String>()
    private val _messageLiveData = MutableLiveData<String>()

    /**
     * Writes the token, refresh token, expiry and user to shared stores, so every success path
     * calls it before emitting navigation.
     */
    private fun saveLoginInfo(response: LoginResponse) {
        TokenStore.instance.setTokenInfo(response.accessToken)
        TokenStore.instance.setRefreshTokenInfo(response.refreshToken)
        TokenStore.instance.setTokenExpiresIn(response.expiresIn)
        UserManager.instance.setUserInfo(response.user)
    }

    /**
     * 处理微信登录成功后的逻辑
     */
    private suspend fun loginSuccess(loginData: LoginResponse): Job {
        // Returns the Job of the inner launch. That launch is on viewModelScope, not a child here,
        // so withContext returns without waiting for the navigation value to be set.
        return withContext(Dispatchers.IO) {
            Logger.d("WX 登录成功: $loginData")
            Toaster.show("微信登录成功")

            // 保存登录信息
            saveLoginInfo(loginData)

            // 判断手机号是否绑定
            val hasBindPhone = !loginData.user?.phone.isNullOrEmpty()

            // 切换回主线程进行跳转
            viewModelScope.launch(Dispatchers.Main) {
                // A null user or an empty phone both count as unbound. For example, phone ""
                // yields "BindPhone".
                if (hasBindPhone) {
                    _navigationLiveData.value = "Success"
                } else {
                    _navigationLiveData.value = "BindPhone"
                }
            }
        }
    }


    fun bindPhone(phone: String, code: String, onError: (String) -> Unit) {
        viewModelScope.launch() {
            loginRepository.register(phone, code,onError).collect {
                // Only code 200 navigates. Any other code hands the response message to onError.
                if (it.code == 200) {
                    viewModelScope.launch(Dispatchers.Main) {
                        _navigationLiveData.value = "BindPhoneSuccess"
                    }
                    Logger.d("WX登录，手机号绑定成功")
                } else {
                    onError(it.message)
                }
            }
        }
    }

    fun requestVerificationCode(phone: String) {
        viewModelScope.launch() {
            loginRepository.sendCode(phone) {
                // This callback may run off the main thread, hence postValue. The collect below
                // sets value directly because viewModelScope collects on the main dispatcher.
                _messageLiveData.postValue(it)
            }.collect {
                _messageLiveData.value = it.message
            }
        }
    }

    val navigationLiveData: LiveData<String> get() {
        return _navigationLiveData
    }

    val messageLiveData: LiveData<String> get() {
        return _messageLiveData
    }


    /**
     * 验证码登录
     */
    fun loginByCode(phone: String, code: String, inviteCode: String) {
        viewModelScope.launch() {
            // Repository errors are posted into the navigation stream, so observers must treat
            // unknown keys as messages.
            loginRepository.loginWithCode(phone, code, inviteCode) { info ->
                _navigationLiveData.postValue(info)
            }.collect { response ->
                Logger.d("验证码登录成功: $response")
                saveLoginInfo(response)
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationLiveData.value = "Success"
                }
            }

        }
    }

    /**
     * 微信登录
     */
    fun loginByWechat(wxResultCode: String,inviteCode:String, onError: (code: Int,String) -> Unit) {
        viewModelScope.launch() {
            loginRepository.login(wxResultCode,inviteCode){
                // Repository-side failures always report the fixed code -11100.
                onError(-11100,it)
            }.collect {
                // Success needs both code 200 and non-null data. A 200 with null data reaches
                // onError with code 200.
                val response = it.data
                // 登录成功
                if(it.code == 200 && response != null){
                    withContext(Dispatchers.Main) {
                        // 处理登录成功
                        loginSuccess(response)
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        onError(it.code,it.message)
                    }
                }
            }
        }
    }
}
