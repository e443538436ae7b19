/*
 * Declares the authentication operations: password login, registration, sending a phone code, code
 * login and an account check. Each returns a Flow and reports failure text through its own onError
 * callback.
 */
package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.BaseResultV1
import com.braberio.watermelon.core.model.login.LoginResponse
import kotlinx.coroutines.flow.Flow

/**
 * 认证仓库接口，定义与认证服务相关的操作
 *
 * 结果以 Flow 返回，错误信息通过 onError 回调。
 */
interface AuthRepository {
    fun login(
        account: String,
        password: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<LoginResponse>>

    fun register(
        account: String,
        password: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Any?>>

    fun sendCode(
        phone: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Any?>>

    /**
     * This and checkAccount emit plain values, with no BaseResultV1 code wrapper.
     */
    fun loginWithCode(
        phone: String,
        code: String,
        deviceUuid: String,
        onError: (String) -> Unit
    ): Flow<LoginResponse>

    fun checkAccount(
        account: String,
        password: String,
        onError: (String) -> Unit
    ): Flow<Boolean>
}
