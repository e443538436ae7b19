/*
 * Shows a settings dialog with a two-entry menu on the left and a ViewPager2 on the right, where
 * tapping a menu entry shows the child fragment at the same position. It also collects usage
 * details from the view model and displays the remaining time as hours and minutes.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.braberio.watermelon.control.adapter.SettingMenuAdapter
import com.braberio.watermelon.control.databinding.DialogOperationSettingsMenuBinding
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.zennorio.model.SettingMenu

/**
 * 操作菜单类型的窗口。
 */
@AndroidEntryPoint
class OperationSettingsFragment :
    Hilt_OperationSettingsFragment<DialogOperationSettingsMenuBinding>() {
    private val viewModel: OperationSettingsViewModel by viewModels()

    companion object {
        fun newInstance() = OperationSettingsFragment()
    }

    /**
     * The order here must match the order of mFragments, because a clicked position is used
     * directly as the pager page index.
     */
    private fun createMenuItems(): List<SettingMenu> {
        val list = ArrayList<SettingMenu>()
        list.add(SettingMenu("操作设置", 1))
        list.add(SettingMenu("画面设置", 2))
        return list
    }

    override fun onBindingReady() {
        // Collection runs in lifecycleScope, and runCatching sends any failure of the flow to
        // printStackTrace instead of crashing.
        lifecycleScope.launch {
            runCatching {
                viewModel.useDetailFlow().collect {

                    // Combined balance converted to seconds (12 seconds per unit)
                    val remainDurationHours = (it.mainBalance + it.extraBalance) * 12L

                    // For example, balances of 500 and 125 give 625 × 12 = 7500 seconds, which is
                    // 2 hours, and 7500 % 3600 = 300 seconds, which is 5 minutes. Leftover seconds
                    // are dropped by integer division.
                    val hour = remainDurationHours / 3600
                    val minute = remainDurationHours % 3600 / 60

                    binding.remainDuration.text = "$hour 小时 $minute 分"
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        binding.settingClose.setOnClickListener {
            dismiss()
        }

        val items = createMenuItems()
        val adapter = SettingMenuAdapter(items)
        binding.operationSettingsList.adapter = adapter
        // The click marks the view as selected, then jumps the pager to the same index without a
        // scroll animation.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.selectItemView(view, position)
            binding.rightContent.setCurrentItem(position, false)
        }
        val animator = binding.operationSettingsList.itemAnimator
        (animator as DefaultItemAnimator).supportsChangeAnimations = false

        val mFragments: ArrayList<Fragment> = ArrayList()
        mFragments.add(OperationSettingsForZennoRioFragment.newInstance())
        mFragments.add(ScreenSettingsFragment.newInstance())

        // Swiping is disabled, so the page changes only through menu clicks.
        binding.rightContent.isUserInputEnabled = false
        binding.rightContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Pages are hosted in childFragmentManager and tied to this fragment's lifecycle.
        binding.rightContent.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getItemCount(): Int {
                return mFragments.size
            }
        }
    }
}
