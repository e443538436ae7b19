/*
 * Builds the in-game operation settings panel: input mode, pointer mode, mouse sensitivity,
 * vibration and a hide-keyboard switch. Choices are kept in the activity-scoped
 * KaoPuYunActivityViewModel, so they outlive this fragment. Some are also written to MMKV
 * ("last_key_kind", "last_gamepad_index") and to the per-game KeyboardStateStore flag. Changes
 * reach the game through EventBus events and PriviLioGameController.videoView. The "more keys"
 * item opens MoreKeysConfigActivity, and its result is applied in keyConfigLauncher. onSetupView
 * must build the mode list before the hide-keyboard listener is attached, because that listener
 * casts the list's adapter.
 */
package com.braberio.watermelon.control.ui.fragment

import app.zennorio.adapter.EquipmentModeAdapter
import app.zennorio.adapter.TitleIconAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.braberio.watermelon.control.databinding.FragmentOperationSettingsForZennoRioBinding
import com.braberio.watermelon.control.ui.activity.MoreKeysConfigActivity
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import com.media.atkit.beans.VirtualOperateType
import com.tencent.mmkv.MMKV
import app.bar.PriviLioGameController
import event.EventType
import event.FloatValueHolder
import event.MouseTypeEvent
import app.grid.GridSpacingItemDecoration
import app.grid.KeyboardStateStore
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import app.storage.MouseSensitivitySetting
import app.storage.TouchFeedbackSetting

/**
 * 云游戏操作预设选择
 */
class OperationSettingsForZennoRioFragment :
    Hilt_OperationSettingsForZennoRioFragment<FragmentOperationSettingsForZennoRioBinding>(),
    CustomAdapt {
    /**
     * Fragment-scoped, used here only to supply the option lists for the two grids.
     */
    private val operationSettingsViewModel by viewModels<OperationSettingsViewModel>()

    /**
     * Activity-scoped, so inputType, archiveState and pageIndex are shared with the host activity
     * and survive this fragment being recreated.
     */
    private val kaoPuYunViewModel by activityViewModels<KaoPuYunActivityViewModel>()
    private val hideKeyboardTag = "HIDE_KB"

    /**
     * Read once when the fragment is built, so gameBean must already be set then or this throws,
     * even when created via newInstance.
     */
    private val gameId = PriviLioGameController.gameBean!!.gameID
    /**
     * Written only when the key-config activity returns kind 3, holding the gamepad config string
     * it sent back.
     */
    private var keyboardConfig: String = ""

    // 更多键位配置
    private val keyConfigLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result that carries data is handled; a cancelled launch leaves every
                // setting unchanged.
                result.data?.let {
                    // A missing "result_key_kind" reads as -1, which fails the check below and
                    // discards the whole result; a missing config string becomes empty.
                    val keyKind = it.getIntExtra("result_key_kind", -1)
                    val keyboardConfig = it.getStringExtra("result_keyboard_config") ?: ""
                    val gamepadIndex = it.getIntExtra("result_gamepad_index", -1)

                    // A negative kind saves nothing and leaves the more-keys container open.
                    if (keyKind >= 0) {
                        when (keyKind) {
                            // 鼠标键盘
                            0 -> kaoPuYunViewModel.switchInputType(0)

                            // 触屏
                            1 -> {
                                kaoPuYunViewModel.switchInputType(1)
                                // Resetting archiveState to 0 means a later rebuild of the mode
                                // list no longer treats a gamepad index as selected.
                                kaoPuYunViewModel.archiveState = 0
                            }

                            // 更多键位配置
                            2 -> kaoPuYunViewModel.selectConfig(keyboardConfig)

                            // 手柄
                            3 -> {
                                // Gamepad mode sets inputType directly rather than through
                                // switchInputType. The returned gamepad index goes into
                                // archiveState, which setupGameOperationModeList later compares.
                                kaoPuYunViewModel.inputType = 3
                                this.keyboardConfig = keyboardConfig
                                kaoPuYunViewModel.archiveState = gamepadIndex

                                // Skipped silently when no video view exists yet.
                                PriviLioGameController.videoView?.setVirtualDeviceType(
                                    VirtualOperateType.VIRTUAL_STICK_XBOX,
                                    keyboardConfig,
                                )
                            }
                        }

                        // 保存选项
                        MMKV.defaultMMKV().encode("last_key_kind", keyKind)
                        // Kind and gamepad index are saved as a pair; a plain list click writes -1
                        // for the index instead.
                        MMKV.defaultMMKV().encode("last_gamepad_index", gamepadIndex)

                        (parentFragment as? OperationSettingsDialogFragment)?.hideMoreKeysContainer()
                    }
                }
            }
        }

    /**
     * 配置装备操作
     */
    private fun setupEquipmentModeList() {
        val options = operationSettingsViewModel.getOperationOptions()
        // Restoring the selection from the shared pageIndex keeps the highlight after the fragment
        // is rebuilt.
        val index =
            kaoPuYunViewModel.pageIndex
        EquipmentModeAdapter(index).apply {
            setOnItemClickListener { _, _, position ->
                select(position)

                // Positions 0 to 2 each post a MouseTypeEvent; any other position only moves the
                // highlight and pageIndex.
                when (position) {
                    // 触屏
                    0 -> {
                        EventBus.getDefault().post(
                            MouseTypeEvent(MouseTypeEvent.MouseType.TOUCH_CLICK),
                        )
                    }

                    // 鼠标
                    1 -> {
                        EventBus.getDefault().post(
                            MouseTypeEvent(MouseTypeEvent.MouseType.MOUSE_CLICK),
                        )
                    }

                    // 触屏滑动
                    2 -> {
                        EventBus.getDefault().post(
                            MouseTypeEvent(MouseTypeEvent.MouseType.TOUCH_MODE_SCREEN_SLIDE),
                        )
                    }
                }

                kaoPuYunViewModel.pageIndex =
                    position
            }
            // The span count equals options.size, so all options sit in one row with an 11dp gap
            // converted to pixels.
            binding.equipmentOperationModeList
                .addItemDecoration(
                    GridSpacingItemDecoration(
                        options.size,
                        AutoSizeUtils.dp2px(requireContext(), 11f),
                        false,
                    ),
                )
            binding.equipmentOperationModeList.setHasFixedSize(true)
            binding.equipmentOperationModeList.adapter = this
            submitList(options)
        }
    }

    /**
     * 配置操作模式
     */
    private fun setupGameOperationModeList() {
        // Stays -1 for any type outside 0 to 3.
        var index = -1

        val type =
            if (kaoPuYunViewModel.inputType == -1) {
                // inputType -1 means no choice yet, so the per-game keyboard flag decides: enabled
                // gives 0 (keyboard), otherwise 1 (touch).
                if (KeyboardStateStore.isEnabled(gameId)) 0 else 1
            } else {
                kaoPuYunViewModel.inputType
            }
        when (type) {
            // 鼠标键盘
            0 -> index = 0
            // 触屏
            1 -> index = 1
            // 更多键位配置
            2 -> index = 2
            // 手柄 或 手柄预设配置
            3 -> {
                val xbox = PriviLioGameController.gameBean?.xbox
                // 没有 Xbox 配置时手柄索引为 1，否则为 2
                val gamepadIndex =
                    if (xbox.isNullOrEmpty()) 1 else 2

                // Example: with no xbox config, gamepadIndex is 1. If archiveState is 1, index is
                // 2 and the more-keys item is highlighted; if archiveState is 0, index is 1
                // (touch).
                index = if (kaoPuYunViewModel.archiveState != gamepadIndex) 1 else 2
            }
        }

        val options = operationSettingsViewModel.getModeOptions()
        TitleIconAdapter(index).apply {
            setOnItemClickListener { _, _, position ->
                // 更多键位配置
                if (position == 2) {
                    // The current kind and gamepad index are passed in so the activity can show
                    // them. The selection here is not changed until the result arrives in
                    // keyConfigLauncher.
                    val intent = Intent(requireContext(), MoreKeysConfigActivity::class.java)
                    intent.putExtra("current_key_kind", kaoPuYunViewModel.inputType)
                    intent.putExtra(
                        "selected_gamepad_index",
                        kaoPuYunViewModel.archiveState,
                    )
                    keyConfigLauncher.launch(intent)
                    return@setOnItemClickListener
                }

                // Only positions 0 and 1 update the keyboard flag that the inputType -1 fallback
                // reads.
                when (position) {
                    0 -> KeyboardStateStore.setEnabled(gameId, true)
                    1 -> KeyboardStateStore.setEnabled(gameId, false)
                }

                select(position)
                // 切换输入类型
                kaoPuYunViewModel.switchInputType(position)
                MMKV.defaultMMKV().encode("last_key_kind", position)
                // A direct list choice clears any saved gamepad index.
                MMKV.defaultMMKV().encode("last_gamepad_index", -1)

                // Choosing a mode turns hide-keyboard off. Setting isChecked fires that switch's
                // listener, which posts EVENT_SHOW_GAME_PAD.
                if (binding.hideKeyboardSwitch.isChecked != false) {
                    binding.hideKeyboardSwitch.isChecked = false
                }
            }
            binding.gameOperationModeList
                .addItemDecoration(
                    GridSpacingItemDecoration(
                        options.size,
                        AutoSizeUtils.dp2px(requireContext(), 11f),
                        false,
                    ),
                )
            binding.gameOperationModeList.setHasFixedSize(true)
            binding.gameOperationModeList.adapter = this
            submitList(options)
        }
    }

    private fun setupMouseSensitivity() {
        val mouseSensitivity = MouseSensitivitySetting.getMouseSensitivity()

        // Progress 0 to 60 is shown divided by ten; for example, progress 15 displays "1.5".
        binding.mouseSensitivityAdjust.max = 60
        binding.mouseSensitivityAdjust.progress = mouseSensitivity
        binding.mouseSensitivityPercentage.text = "${mouseSensitivity.toFloat() / 10}"

        binding.mouseSensitivityAdjust.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The value is saved and posted only when the drag ends; a null seek bar falls
                    // back to 10, which posts 1.0.
                    val progress = seekBar?.progress ?: 10
                    MouseSensitivitySetting.setMouseSensitivity(progress)
                    val event = FloatValueHolder()
                    event.value = progress / 10f
                    EventBus.getDefault().post(event)
                }

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // While dragging, only the label changes.
                    binding.mouseSensitivityPercentage.text = "${progress.toFloat() / 10}"
                }
            },
        )
    }

    private fun setupVibrationSwitch() {
        val touchFeedback = TouchFeedbackSetting.isTouchFeedback

        binding.vibrationSwitch.isChecked = touchFeedback
        // Applies the stored setting to the video view at setup, so the view matches the switch
        // before the user touches it.
        PriviLioGameController.videoView?.enableTouchFeedback(touchFeedback)
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            PriviLioGameController.videoView?.enableTouchFeedback(isChecked)
            TouchFeedbackSetting.isTouchFeedback = isChecked
        }
    }

    override fun onSetupView(
        rootView: View,
        savedInstanceState: Bundle?,
    ) {
        setupGameOperationModeList()

        setupEquipmentModeList()

        setupMouseSensitivity()

        setupVibrationSwitch()

        // Turning the switch on hides the gamepad, clears the mode highlight with select(-1) and
        // resets inputType to -1, so the next rebuild falls back to KeyboardStateStore.
        binding.hideKeyboardSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                kaoPuYunViewModel.postSettingEvent(EventType.EVENT_HIDE_GAME_PAD)
                // This cast holds only because setupGameOperationModeList has already set a
                // TitleIconAdapter on this list.
                val adapter = binding.gameOperationModeList.adapter as TitleIconAdapter
                adapter.select(-1)
                kaoPuYunViewModel.inputType = -1
            } else {
                kaoPuYunViewModel.postSettingEvent(EventType.EVENT_SHOW_GAME_PAD)
            }
        }
    }

    /**
     * AutoSize scales this screen against a 667dp design size measured on height, since
     * isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float = 667f

    override fun isBaseOnWidth(): Boolean = false

    companion object {
        fun newInstance() = OperationSettingsForZennoRioFragment()
    }
}
