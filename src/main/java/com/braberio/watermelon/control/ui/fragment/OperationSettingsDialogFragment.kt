/*
 * Presents the in-game settings dialog, where a three-entry menu list on one side drives a paged
 * content area of three child fragments and only the menu can change the page. On binding, it
 * shows elapsed play time derived from the start time held by the activity-scoped view model. The
 * restart button resumes the game and closes the dialog. The leave button closes it and opens a
 * settlement dialog whose confirm callback stops the game.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.bar.PriviLioGameController
import app.bar.DpUtils
import app.ui.ViewBindingDialogFragment
import app.bar.ScreenConfig
import app.zennorio.adapter.SettingMenuAdapter
import app.zennorio.model.SettingMenu
import com.braberio.watermelon.control.ViewIds
import com.braberio.watermelon.control.databinding.DialogOperationSettingsMenuBinding
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import kotlin.math.min

class OperationSettingsDialogFragment :
    Hilt_OperationSettingsDialogFragment<DialogOperationSettingsMenuBinding>() {

    private val viewModel: OperationSettingsViewModel by viewModels()


    companion object {
        fun newInstance(): OperationSettingsDialogFragment {
            return OperationSettingsDialogFragment()
        }
    }

    /**
     * Only on tablets, the width becomes the smaller of the converted max-height value (dp to px)
     * and the screen width, so the dialog never exceeds the display; the height fills the parent.
     */
    override fun onStart() {
        super.onStart()
        if (ScreenConfig.isTablet(requireContext()))
            dialog?.window?.setLayout(
                min(
                    DpUtils.dpToPx(requireContext(),ScreenConfig.getMaxHeight(requireContext())),
                    resources.displayMetrics.widthPixels), ViewGroup.LayoutParams.MATCH_PARENT )
    }

    override fun onBindingReady() {
        val activityViewModel: KaoPuYunActivityViewModel by activityViewModels()
        //通过viewModel获取游玩时长，并做调整
        val playDurationSeconds = (System.currentTimeMillis() - activityViewModel.startTimeMillis) / 1000
        val playDurationHours = playDurationSeconds / 3600
        val playDurationMinutes = (playDurationSeconds % 3600) / 60
        binding.playDuration.text = if (playDurationHours > 0) {
            "${playDurationHours}小时${playDurationMinutes}分钟"
        } else {
            "${playDurationMinutes}分钟"
        }
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {

        dialog?.setCanceledOnTouchOutside(true)
        binding.settingClose.setOnClickListener { view -> onCloseClicked(view) }

        // Menu position p selects pager page p in onSettingMenuItemClicked, so this list and the
        // fragments list below must keep the same order and length.
        val settingMenus = createSettingMenuItems()
        val adapter = SettingMenuAdapter(settingMenus)
        binding.operationSettingsList.adapter = adapter
        adapter.setOnItemClickListener { _, itemView, position -> onSettingMenuItemClicked(adapter, itemView, position) }
        (binding.operationSettingsList.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator).supportsChangeAnimations = false

        val fragments = ArrayList<Fragment>()
        fragments.add(OperationSettingsForZennoRioFragment.newInstance())
        fragments.add(ScreenSettingsFragment.newInstance())
        fragments.add(OtherSettingsFragment.newInstance())

        // Swiping is off, so the page changes only through menu clicks.
        binding.rightContent.isUserInputEnabled = false
        binding.rightContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The pages are children of this dialog, tied to its own lifecycle rather than the
        // activity's.
        binding.rightContent.adapter = MenuPagerAdapter(fragments, childFragmentManager, lifecycle)

        binding.btnRestartGame.setOnClickListener { view -> onRestartGameClicked(view) }
        binding.btnLeaveGame.setOnClickListener { view -> onLeaveGameClicked(view) }

    }

    /**
     * Runs on every menu switch, so a fragment shown in the more-keys container never stays
     * visible over a newly selected page.
     */
    fun hideMoreKeysContainer() {
        binding.moreKeysContainer.visibility = View.GONE
        // Remove the fragment shown in the more-keys container, if any
        val moreKeysFragment = childFragmentManager.findFragmentById(ViewIds.more_keys_container)
        if (moreKeysFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(moreKeysFragment)
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createSettingMenuItems(): List<SettingMenu> {
        val menus = ArrayList<SettingMenu>()
        menus.add(SettingMenu("操作设置", 1))
        menus.add(SettingMenu("画面设置", 2))
        menus.add(SettingMenu("其他", 3))
        return menus
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSettingMenuItemClicked(adapter: SettingMenuAdapter, itemView: View, position: Int) {
        // Highlights the item, clears the more-keys overlay, then jumps straight to the matching
        // page without a scroll animation.
        adapter.selectItem(itemView, position)
        hideMoreKeysContainer()
        binding.rightContent.setCurrentItem(position, false)
    }

    private fun onLeaveGameClicked(view: View) {
//        退出游戏 进入下机结算
        val dialog = OffMachineSettlementFragment.newInstance()
        dialog.setDialogListener(object : OffMachineSettlementFragment.DialogListener {
            override fun onConfirm() {
                PriviLioGameController.stopGame()
            }
        })
        // The settlement dialog is shown through the parent's fragment manager, which stays usable
        // after this dialog is dismissed.
        dismiss()
        dialog.show(parentFragmentManager, OffMachineSettlementFragment.TAG)

    }

    private fun onRestartGameClicked(view: View) {
        PriviLioGameController.resumeGame()
        dismiss()
    }

    /**
     * Pages are pre-built instances handed back by position rather than created on demand.
     */
    private class MenuPagerAdapter(
        private val fragments: List<Fragment>,
        fragmentManager: androidx.fragment.app.FragmentManager,
        lifecycle: androidx.lifecycle.Lifecycle,
    ) : androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
