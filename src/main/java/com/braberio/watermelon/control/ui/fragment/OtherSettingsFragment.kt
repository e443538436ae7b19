/*
 * Shows a switch for the keyboard shortcut icon and a button that opens the full input keyboard.
 * The switch starts from the stored KeyboardIconSetting value, and each change is saved back there
 * and broadcast as a KeyboardIconEvent on the default EventBus. The button is shown only while the
 * icon is off. Tapping it sends a setting event through the activity's view model and then closes
 * the enclosing settings dialog.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.storage.KeyboardIconSetting
import app.ui.ViewBindingFragment
import org.greenrobot.eventbus.EventBus
import com.braberio.watermelon.control.databinding.FragmentOtherSettingsBinding
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import event.EventType
import event.KeyboardIconEvent

/**
 * @desc 其他设置 Fragment
 */
class OtherSettingsFragment : ViewBindingFragment<FragmentOtherSettingsBinding>() {

    /**
     * Scoped to the host activity, so the event posted here reaches observers of the activity's
     * shared view model.
     */
    private val viewModel: KaoPuYunActivityViewModel by activityViewModels()

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        // 初始化快捷键图标开关
        val isShowKeyboardIcon = KeyboardIconSetting.isShowKeyboardIcon
        // The old listener is removed before the stored value is applied, so restoring the state
        // neither writes the setting again nor posts an event.
        binding.switchKeyboardIcon.setOnCheckedChangeListener(null)
        binding.switchKeyboardIcon.isChecked = isShowKeyboardIcon
        updateKeyboardButton(isShowKeyboardIcon)

        // Attached only after the initial state is set, so it fires only on changes the user
        // makes.
        binding.switchKeyboardIcon.setOnCheckedChangeListener { _, isChecked ->
            KeyboardIconSetting.isShowKeyboardIcon = isChecked
            updateKeyboardButton(isChecked)
            // 发送快捷键图标变更事件
            EventBus.getDefault().post(KeyboardIconEvent(isChecked))
        }

        // 显示输入键盘
        binding.btnShowKeyboard.setOnClickListener {
            viewModel.postSettingEvent(EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD)
            (parentFragment as? OperationSettingsDialogFragment)?.dismiss()
        }
    }

    private fun updateKeyboardButton(show: Boolean) {
        // The button and the icon are mutually exclusive; for example, show = true gives GONE.
        binding.btnShowKeyboard.visibility = if (show) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance(): OtherSettingsFragment {
            return OtherSettingsFragment()
        }
    }
}
