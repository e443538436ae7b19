/*
 * ViewModel state for a game-play screen, exposed as LiveData: game details, the chosen input
 * configuration, a signal for when the game may be shown after an archive check, fetched keyboard
 * and gamepad key configs, and setting, stop and fullscreen events. The game ID is read from the
 * shared PriviLioGameController.gameBean, and the fetch and check methods return without effect
 * when it is missing. The post methods set the value directly on the main thread and use postValue
 * from other threads. inputType is always updated before _selectedConfig, so observers of the
 * selection read a matching type.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.braberio.watermelon.core.data.repository.GameRepository2
import com.braberio.watermelon.core.data.repository.control.BaseControlRepository
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.Game
import app.bar.PriviLioGameController
import event.EventType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger

class KaoPuYunActivityViewModel(
    private val kaoPuYunRepository: BaseControlRepository,
    private val detailRepository: GameRepository2,
    private val remoteRepository: ControlRepository
) : ViewModel() {
    // 游戏详情
    private val _game = MutableLiveData<Game>()
    val game: LiveData<Game> get() = _game

    //全屏按钮是否可见
    private val _fullscreenVisible = MutableLiveData<Boolean>()


    private val _stopGameEvent = MutableLiveData<String?>()


    private val _settingEvent = MutableLiveData<EventType?>()

    val settingEvent: LiveData<EventType?> get() = _settingEvent

    // 设置自定义配置相关
    private val _pendingConfig = MutableLiveData<String?>()

    // 输入类型：0 键鼠，1 手柄，2 指定配置，默认为 -1
    var inputType: Int = -1

    // 当前选中的配置
    private val _selectedConfig = MutableLiveData<String?>()
    val selectedConfig: LiveData<String?> get() = _selectedConfig

    // 标记开始时间
    val startTimeMillis = System.currentTimeMillis()

    private val _archiveReady = MutableLiveData<Boolean>()
    val archiveReady: LiveData<Boolean> get() = _archiveReady
    var archiveState: Int = -1

    // 获取自定义键鼠配置表
    private val _keyboardConfig = MutableLiveData<String?>()
    val keyboardConfig: LiveData<String?> get() = _keyboardConfig

    // 获取手柄配置表
    private val _gamepadConfig = MutableLiveData<String?>()
    val gamepadConfig: LiveData<String?> get() = _gamepadConfig
    var pageIndex: Int = 1

    private val _configDialog = MutableLiveData<Pair<String, (String) -> Unit>>()

    val configDialog: LiveData<Pair<String, (String) -> Unit>>
        get() = _configDialog

    // 切换配置
    fun selectConfig(config: String) {
        // inputType is set first because LiveData.setValue notifies observers synchronously;
        // observers that read inputType then see 2, not the previous mode.
        inputType = 2
        _selectedConfig.value = config
    }

    /**
     * Requests the "xbox" key config. An empty result and any flow error both publish null, so
     * observers get null whenever there is no usable custom config.
     */
    fun fetchCustomGamepadConfig() {
        val gameBean = PriviLioGameController.gameBean
        if (gameBean == null) return
        val gameId = gameBean.gameID
        if (gameId == null) return
        viewModelScope.launch {
            remoteRepository.getKeyConfig(gameId, "xbox")
                .catch { e ->
                    Logger.e("获取自定义手柄配置异常: ${e.message}")
                    _gamepadConfig.value = null
                }
                .collect { result ->
                    _gamepadConfig.value = result.ifEmpty { null }
                }
        }
    }

    /**
     * archiveReady false means archives exist and the normal flow continues; true means the game
     * can be shown. A reported error, a thrown error or an empty archive list all publish true
     * after a 1000 ms delay. For example, an empty list waits one second and then emits true.
     */
    fun checkArchiveAndShowGame() {
        val gameId = PriviLioGameController.gameBean?.gameID
        if (gameId == null) {
            Logger.e("KaoPuYunActivityViewModel gameID 为空，无法检查存档")
            return
        }

        viewModelScope.launch {
            detailRepository.checkArchive(gameId) { errorMsg ->
                Logger.e("KaoPuYunActivityViewModel 检查存档失败: $errorMsg")
                // The delay runs in its own viewModelScope coroutine, so it is cancelled if the
                // ViewModel is cleared.
                viewModelScope.launch {
                    delay(1000)
                    _archiveReady.value = true  // 发送true表示可以显示游戏
                }

            }.catch { e ->
                    Logger.e("KaoPuYunActivityViewModel 检查存档异常: ${e.message}")
                    // 出错时也显示游戏
                    delay(1000)
                    _archiveReady.value = true
                }.collect { archives ->
                    if (archives.isNotEmpty()) {
                        Logger.i("KaoPuYunActivityViewModel 有存档，走正常流程")
                        _archiveReady.value = false  // 有存档时发送false
                    } else {
                        Logger.i("KaoPuYunActivityViewModel,没有存档，延迟1秒后展示游戏")
                        // 延迟1秒
                        delay(1000)
                        _archiveReady.value = true
                    }
                }
        }
    }

    /**
     * Same flow as the gamepad fetch but with the "keyboard" type: an empty result or an error
     * publishes null.
     */
    fun fetchCustomKeyboardConfig() {
        val gameBean = PriviLioGameController.gameBean
        if (gameBean == null) return
        val gameId = gameBean.gameID
        if (gameId == null) return
        viewModelScope.launch {
            remoteRepository.getKeyConfig(gameId, "keyboard")
                .catch { e ->
                    Logger.e("获取自定义键鼠配置异常: ${e.message}")
                    _keyboardConfig.value = null
                }
                .collect { result ->
                    _keyboardConfig.value = result.ifEmpty { null }
                }
        }
    }


    /**
     * If postValue is called several times before the main thread runs, LiveData delivers only the
     * last value, so quick events from background threads can merge.
     */
    fun postSettingEvent(settingEvent: EventType) {
        if (ThreadUtils.isMainThread()) {
            _settingEvent.value = settingEvent
        } else {
            _settingEvent.postValue(settingEvent)
        }
    }


    /**
     * Case 0 switches only when gameBean.keyboard is not null and uses that value as the config.
     * For example, with a null keyboard, calling this with 0 leaves inputType and selectedConfig
     * unchanged. Case 1 always selects "xbox". Any other number, including 2, is ignored;
     * selectConfig sets type 2.
     */
    fun switchInputType(inputTypeNo: Int) {
        when (inputTypeNo) {
            0 -> {
                // 键盘鼠标
                val gameBean = PriviLioGameController.gameBean
                if (gameBean != null && gameBean.keyboard != null) {
                    inputType = inputTypeNo
                    _selectedConfig.value = gameBean.keyboard
                }
            }

            1 -> {
                // 手柄
                inputType = inputTypeNo
                _selectedConfig.value =  "xbox"
            }
        }
    }


    fun postStopGameEvent(stopGameEvent: String) {
        Logger.d("kpu stop game event: $stopGameEvent")
        if (ThreadUtils.isMainThread()) {
            _stopGameEvent.value = stopGameEvent
        } else {
            _stopGameEvent.postValue(stopGameEvent)
        }
    }

    // 操作模式：0 触屏，1 鼠标
    private var inputMode: Int = -1

    /**
     * The mode is only logged and stored here.
     */
    fun setInputMode(mode: Int) {
        Logger.d("input mode: $mode")
        inputMode = mode
    }

    /**
     * Uses the same main-thread check as the other post methods.
     */
    fun postFullscreenVisible(fullscreenVisible: Boolean) {
        if (ThreadUtils.isMainThread()) {
            _fullscreenVisible.value = fullscreenVisible
        } else {
            _fullscreenVisible.postValue(fullscreenVisible)
        }
    }


}
