/*
 * Lists clarity options in a selectable adapter and highlights the one whose type matches the
 * stored screen clarity. A tap saves the chosen type to ScreenClaritySetting, posts a CLARITY
 * ScreenSettingEvent on the default EventBus and moves the highlight. The options come from a
 * fragment-scoped VideoQualityViewModel. Through CustomAdapt, AutoSize scales this screen against
 * a 667 dp height instead of the width.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.zennorio.adapter.VipSettingAdapter
import app.zennorio.model.ScreenSettingForVip
import app.storage.ScreenClaritySetting
import app.ui.ViewBindingFragment
import org.greenrobot.eventbus.EventBus
import com.braberio.watermelon.control.databinding.FragmentScreenSettingsBinding
import com.braberio.watermelon.control.viewmodel.VideoQualityViewModel
import event.ScreenSettingEvent
import com.chad.library.adapter4.BaseQuickAdapter
import me.jessyan.autosize.internal.CustomAdapt

/**
 * @desc 屏幕设置 Fragment
 */
class ScreenSettingsFragment : ViewBindingFragment<FragmentScreenSettingsBinding>(), CustomAdapt {

    /**
     * Fragment-scoped, unlike the activity-shared view model used by the other settings tabs.
     */
    private val viewModel: VideoQualityViewModel by viewModels()

    override fun getSizeInDp(): Float = 667f

    /**
     * False makes the 667 value above act as the design height.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        setupDefinitionList()
    }

    private fun setupDefinitionList() {
        val defList = viewModel.getQualityOptions()
        val screenSettingForVipAdapter = VipSettingAdapter()
        // The click handler captures the same defList that is submitted below, so a position
        // indexes both the list and the adapter item.
        screenSettingForVipAdapter.setOnItemClickListener { adapter, view, position ->
            onDefinitionItemClick(defList, screenSettingForVipAdapter, adapter, view, position)
        }
        binding.definitionModeList.adapter = screenSettingForVipAdapter
        screenSettingForVipAdapter.submitList(defList)
        val setScreenDefinition: Int = ScreenClaritySetting.getScreenClarity()
        // 选中第一个与当前清晰度匹配的选项，未找到时为 -1
        val select = defList.indexOfFirst { it.type == setScreenDefinition }
        screenSettingForVipAdapter.select(select)
    }

    private fun onDefinitionItemClick(
        defList: List<ScreenSettingForVip>,
        screenSettingForVipAdapter: VipSettingAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The setting is saved before the event is posted, so listeners that read
        // ScreenClaritySetting see the new value.
        ScreenClaritySetting.setScreenClarity(defList[position].type)
        val screenSettingEvent = ScreenSettingEvent(
            ScreenSettingEvent.ScreenOption.CLARITY,
            screenSettingForVipAdapter.getItem(position)?.type ?: 500
        )
        EventBus.getDefault().post(screenSettingEvent)
        // The highlight moves only after saving and posting, so a tap on the current item still
        // re-sends the event.
        screenSettingForVipAdapter.select(position)
    }

    companion object {
        fun newInstance(): ScreenSettingsFragment {
            return ScreenSettingsFragment()
        }
    }
}
