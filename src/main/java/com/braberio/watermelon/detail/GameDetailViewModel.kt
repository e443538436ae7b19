/*
 * Backs a game detail screen for one game id passed in at creation. Construction starts collecting
 * the repository's game detail flow into LiveData, which screens read through the getters. The
 * suspend methods turn one-shot repository flows (config, sign, last play) into a Result, with a
 * 30-second limit and a failure whenever the error callback fires. The other actions run in
 * viewModelScope: loading user info into UserManager, reconnecting a device only after the detail
 * has loaded, and a remote logout that finishes before clearState runs.
 */
package com.braberio.watermelon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.data.repository.GameRepository2
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.game.ConfigResp
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.LastPlay
import com.braberio.watermelon.core.model.game.SignInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.firstOrNull
import com.orhanobut.logger.Logger

/**
 * gameId is a runtime value, so instances are built through the assisted factory (see
 * provideFactory), not by a plain no-argument ViewModel factory.
 */
class GameDetailViewModel @AssistedInject constructor(
    private val detailRepository: GameRepository2,
    private val userRepository: UserRepository,
    @Assisted private val gameId: String // 通过 assisted inject 接收运行时参数

    ) : ViewModel() {
    private val gameDetailLiveData = MutableLiveData<GameBean?>()
    private val signStatusLiveData = MutableLiveData<Int>()
    private val messageLiveData = MutableLiveData<LoadingState>()

    /**
     * Loading starts as soon as the ViewModel exists, and collection lasts until viewModelScope is
     * cancelled when the ViewModel is cleared.
     */
    init {
        loadGameDetail()
    }

    @AssistedFactory
    interface ViewModelFactory {
        // assisted factory 的 create 方法会传入所有的 assisted 参数
        fun create2(gameId: String): GameDetailViewModel // 返回自己的实例
    }

    companion object {
        fun provideFactory(
            assistedFactory: ViewModelFactory,
            gameId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not checked and the cast is unchecked, so this factory only serves
            // requests for GameDetailViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create2(gameId) as T
            }
        }
    }

    private fun loadGameDetail() {
        viewModelScope.launch {
            // The error callback only logs. Each emitted detail replaces the previous one, and
            // setting .value is allowed here because viewModelScope runs on the main dispatcher.
            detailRepository.getGameDetail(gameId) { it ->
                Logger.e("it: $it")
            }
                .collect { gameDetail ->
                    gameDetailLiveData.value = gameDetail
                }
        }
    }

    fun clearState() {
    }

    /**
     * 获取配置信息
     *
     * 这个函数被设计为一个Result<ConfigResp>的包装器，用来处理从服务端获取配置的操作。
     * 它使用了协程来异步获取数据，并处理可能发生的错误。
     *
     * @return Result<ConfigResp> 返回执行结果，成功时包含配置信息，失败时包含异常信息。
     */
    suspend fun getConfigResult(): Result<ConfigResp> {
        // 用来存储错误信息
        val error = AtomicReference<String>()
        // The callback may run on a thread other than the caller's, so the error goes into an
        // AtomicReference. The error is checked before the result, so a recorded error wins even
        // if a config was also emitted. If nothing arrives within 30000 ms, withTimeoutOrNull
        // returns null and the call fails with the timeout-or-empty message.
        try {
            // 创建一个超时的协程，用来获取配置
            val configResp = withTimeoutOrNull(30000) {
                detailRepository.getConfig { errorInfo ->
                    // 如果获取配置出错，设置错误信息，并记录到日志
                    error.set(errorInfo ?: "获取配置失败")
                    Logger.w("getConfigResult error： $errorInfo")
                }.firstOrNull()
            }
            // 检查是否有错误发生
            return if (error.get() != null) {
                // 如果有错误，返回带有错误信息的Result
                Result.failure(Exception(error.get()))
            } else if (configResp == null) {
                // 如果没有配置信息返回，也视为一种错误情况
                Result.failure(Exception("获取配置超时或数据为空"))
            } else {
                // 如果一切正常，返回成功的Result
                Result.success(configResp)
            }
        } catch (e: Exception) {
            // 捕获并处理协程执行过程中可能抛出的异常
            Logger.e(e, "getConfigResult exception: ${e.message}")
            return Result.failure(e)
        }
    }

    fun getGameDetail(): LiveData<GameBean?> {
        return gameDetailLiveData
    }

    suspend fun getGameSignResult(): Result<SignInfo?> {
        val error = AtomicReference<String>()
        try {
            // This follows the same timeout and error order as getConfigResult, but a successful
            // call yields only the info field, which may itself be null.
            val gameSignBean = withTimeoutOrNull(30000) {
                detailRepository.signGame(gameId) { errorInfo ->
                    error.set(errorInfo ?: "获取游戏签名失败")
                    Logger.w("getGameSignResult error： $errorInfo")
                }.firstOrNull()
            }
            return if (error.get() != null) {
                Result.failure(Exception(error.get()))
            } else if (gameSignBean == null) {
                Result.failure(Exception("获取游戏签名超时或数据为空"))
            } else {
                Result.success(gameSignBean.info)
            }
        } catch (e: Exception) {
            Logger.e(e, "getGameSignResult exception: ${e.message}")
            return Result.failure(e)
        }
    }

    fun getSignStatus(): LiveData<Int> {
        return signStatusLiveData
    }

    fun getMessages(): LiveData<LoadingState> {
        return messageLiveData
    }

    fun getUserInfo() {
        val token = TokenStore.getTokenInfo()
        // The fetch runs only for a non-null, non-empty token. Its error callback is ignored, and
        // every emitted user info overwrites the value in UserManager.
        if (token != null && token.isNotEmpty()) {
            viewModelScope.launch {
                userRepository.getUserInfo(token) {}.collect { userInfo ->
                    UserManager.setUserInfo(userInfo)
                }
            }
        }
    }

    fun reconnectHistoryDevice() {
        viewModelScope.launch {
            runCatching {
                // Reconnecting needs a loaded game detail. Without one, the failure message is set
                // right away on the main thread.
                if (getGameDetail().value != null) {
                    // postValue can be called from any thread, so error reports from the callback
                    // reach observers wherever the callback runs.
                    detailRepository.reconnectDevice { errorInfo ->
                        messageLiveData.postValue(LoadingState(false, errorInfo))
                    }
                } else {
                    messageLiveData.value = LoadingState(false, "重连失败")
                }
            }.onFailure {
                // Any exception thrown inside runCatching ends with the same generic failure
                // message.
                messageLiveData.postValue(LoadingState(false, "重连失败"))
            }
        }
    }

    suspend fun getUserLastResult(): Result<LastPlay?> {
        val error = AtomicReference<String>()
        try {
            // Here a null lastPlay is not treated as an error. A timeout or a flow with no
            // emission both give success(null); only a recorded callback error gives a failure.
            val lastPlay = withTimeoutOrNull(30000) {
                detailRepository.getLastPlay() { errorInfo ->
                    error.set(errorInfo ?: "获取用户最后游戏记录失败")
                    Logger.w("getUserLastResult error： $errorInfo")
                }.firstOrNull()
            }
            return if (error.get() != null) {
                Result.failure(Exception(error.get()))
            } else {
                Result.success(lastPlay)
            }
        } catch (e: Exception) {
            Logger.e(e, "getUserLastResult exception: ${e.message}")
            return Result.failure(e)
        }
    }

    fun switchDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            // runBlocking blocks an IO thread until the logout flow emits or completes, so
            // clearState never runs before the remote logout returns.
            runBlocking {
                // Waits for the first logout emission, or for the flow to end without one, before
                // clearing state.
                detailRepository.logoutRemote { errorInfo ->
                    Logger.w("errorInfo: $errorInfo")
                }.firstOrNull()
            }
            clearState()
        }
    }


}
