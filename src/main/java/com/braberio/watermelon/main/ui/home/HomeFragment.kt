package com.braberio.watermelon.main.ui.home

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.SystemBarUtils
import app.bar.ViewPagerUtils
import app.home.adapter.GameTabPagerAdapter
import app.res.StringRes
import app.router.ControlRouter
import app.storage.SkipVersionStore
import app.storage.UserManager
import app.task.Task
import com.braberio.watermelon.core.common.provider.LoginServiceProvider
import com.braberio.watermelon.main.AnimRes
import com.braberio.watermelon.main.databinding.FragmentHomeBinding
import com.braberio.watermelon.main.ui.dialog.action.AppUpdateAction
import com.braberio.watermelon.main.ui.dialog.action.NewSessionDialogAction
import com.braberio.watermelon.main.ui.home.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import com.hjq.toast.Toaster
import tracker.Tracker
import kotlin.system.exitProcess

/**
 * 作用描述: 主页Fragment，展示游戏分类Tab、广播横幅和消息通知入口
 */
class HomeFragment : HiltHomeChildFragment<FragmentHomeBinding>() {

    private var lastBackPressTime = 0L

    private lateinit var pagerAdapter: GameTabPagerAdapter

    private var bellAnimationRunnable: Runnable? = null

    private val viewModel: HomeViewModel by viewModels()

    private val dialogActions = mutableListOf<Task>()

    private var statusBarStyle: ThemeMode = ThemeMode.LIGHT

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first press, or any press more than 3000 ms after the last recorded one, only
        // records the time and shows a toast. A second press within 3000 ms ends the process. For
        // example, presses at 0 and 2500 ms exit, while presses at 0 and 3500 ms show the toast
        // again and restart the window.
        addBackPressedCallback(viewLifecycleOwner, onBackPressed = {
            // 3秒内再次按返回键则退出app
            if (lastBackPressTime == 0L ||
                (System.currentTimeMillis() - lastBackPressTime) > 3000L
            ) {
                lastBackPressTime = System.currentTimeMillis()
                Toaster.show(StringRes.exit_app_again_press)
                true
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
                // exitProcess returns Nothing, so this branch still type-checks against the
                // Boolean result of the other branch.
                exitProcess(0)
            }
        }
        )
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {

        pagerAdapter = GameTabPagerAdapter(this@HomeFragment)
        binding.viewPage.adapter = pagerAdapter
        // With swiping off, pages change only through tab selection.
        binding.viewPage.isUserInputEnabled = false;   // viewPager2不允许左右滑动
        ViewPagerUtils.disableOverScroll(binding.viewPage)

        binding.layoutSearch.setOnClickListener(::onSearchClick)

        binding.viewTop.layoutParams = binding.viewTop.layoutParams.apply {
            activity?.let {
                // If there is no activity, the spacer keeps its layout height.
                height = SystemBarUtils.getStatusBarHeight(it)
            }
        }

        lifecycleScope.launch {
            viewModel.dialogActions.collect { action ->
                handleAction(action)
            }
        }

        if (viewModel.shouldShowPrivacyDialog()) {
            Tracker.track("NewSessionDialog")
            NewSessionDialogAction(requireContext()).show()
        }

        binding.layoutNotification.setOnClickListener(::onNotificationClick)
        // The view model count and the user info count both drive the same badge, so whichever
        // emits last decides what is shown.
        viewModel.getUnreadCount().observe(viewLifecycleOwner) { count ->
            updateUnreadBadge(count)
        }
        UserManager.instance.userInfoLiveData.observe(viewLifecycleOwner) {
            userInfo -> updateUnreadBadge(userInfo?.unreadCount ?: 0)
        }

        binding.broadcastBanner.onDismiss = {
            viewModel.dismissBroadcast(it)
        }
        viewModel.getBroadcast().observe(viewLifecycleOwner) { broadcast ->
            if (broadcast != null) {
                binding.broadcastBanner.setBroadcast(broadcast)
            } else {
                // A null broadcast hides the banner entirely.
                binding.broadcastBanner.visibility = View.GONE
            }
        }

        if(ScreenConfig.isTablet(requireContext())) {
                val dp98 = DpUtils.dpToPx(requireContext(), ScreenConfig.getMaxWidth(requireContext()))
                val params = binding.layoutSearch.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.matchConstraintMaxWidth = dp98
                    binding.layoutSearch.layoutParams = params
                }
            }

        if (ScreenConfig.isTablet(requireContext())) {
            // Tablets get 32 dp of side padding; with clipToPadding off, neighbouring content can
            // draw into that padding.
            val dp16 = DpUtils.dpToPx(requireContext(), 32)
            binding.viewPage.setPadding(dp16, 0, dp16, 0)
            binding.viewPage.clipToPadding = false
        }
    }

    override fun onBindingReady() {
        // 固定三个Tab配置
        val tabs = listOf(
            Spars(id = 1, text = "推荐"),
            Spars(id = 2, text = "游戏库"),
            Spars(id = 3, text = "玩过"),
        )
        // 设置固定Tab
        setupTabs(tabs)
        // The tab layout and the pager use the same list in the same order, so a tab's position
        // equals its page index.
        pagerAdapter.setTabs(tabs)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                val pos = tab?.position ?: 0
                binding.viewPage.currentItem = pos
            }
        })
    }

    override fun onDestroyView() {
        // Removes the pending bell runnable so it cannot fire after this view is torn down.
        stopBellAnimation()
        super.onDestroyView()
    }

    data class Spars(
        val id: Int, // Tab ID
        val text: String // Tab文本
    )

    // 更新Tab列表
    private fun setupTabs(tabs: List<Spars>) {
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs() // 清空现有Tab

        tabs.forEach { item->
            val tabView = tabLayout.newTab().setText(item.text)
            tabLayout.addTab(tabView)
        }
    }

    //搜索按钮跳转页面
    private fun onSearchClick(view: View) {
        ControlRouter.navigateToSearch()
    }

    // 通知按钮点击
    private fun onNotificationClick(view: View) {
        if (!LoginServiceProvider.isLogin()) {
            Toaster.show("请先登录")
            return
        }
        ARouter.getInstance()
            .build("/main/activity/message_center")
            .navigation()
    }

    private fun handleAction(action: String) {
        when (action) {
            "app_update" -> {
                // With no upgrade info, or a version the user chose to skip, no update dialog is
                // queued.
                val upgrade = viewModel.getAppUpgrade() ?: return
                // 检查本地存储是否跳过
                if (SkipVersionStore.getSkipVersions().contains(upgrade.version)) return
                AppUpdateAction(
                    context = requireContext(),
                    updateInfo = upgrade
                )
                if (activity != null) {
                    addDialogAction(
                        AppUpdateAction(
                            requireContext(),
                            upgrade
                        )
                    )
                }
            }
            "action_finish" -> {
               // Only the most recently added task is started here; an empty list does nothing.
               dialogActions.lastOrNull()?.start()
            }
        }
    }

    /**
     * Each new task is chained with then() after the current last one, and the list keeps
     * insertion order, so queued dialogs run one after another.
     */
    private fun addDialogAction(action: Task) {
        if (dialogActions.isNotEmpty()) {
            val lastAction = dialogActions.last()
            lastAction.then(action)
        }
        dialogActions.add(action)
    }

    private fun startBellAnimation() {
        // Both unread observers can call this repeatedly. Removing the old runnable first keeps a
        // single self-reposting loop instead of stacking several.
        stopBellAnimation() // 先停掉旧的
        val animation = AnimationUtils.loadAnimation(requireContext(), AnimRes.bell_shake)
        bellAnimationRunnable = object : Runnable {
            override fun run() {
                // Once the fragment is detached, the runnable stops reposting itself, so the 5 s
                // loop ends.
                if (isAdded) {
                    binding.ivNotificationBell.startAnimation(animation)
                    mainHandler.postDelayed(this, 5_000L) // 每5秒触发一次
                }
            }
        }
        mainHandler.post(bellAnimationRunnable!!)
    }

    private fun updateUnreadBadge(count: Int) {
        if (count > 0) {
            binding.tvUnreadCount.visibility = View.VISIBLE
            // 超过99显示99+，否则显示实际数字
            binding.tvUnreadCount.text = if (count > 99) "99+" else count.toString()
            startBellAnimation()
        } else {
            binding.tvUnreadCount.visibility = View.GONE
            stopBellAnimation()
        }
    }

    private fun stopBellAnimation() {
        bellAnimationRunnable?.let { mainHandler.removeCallbacks(it) }
        bellAnimationRunnable = null
        if (isAdded) {
            binding.ivNotificationBell.clearAnimation()
        }
    }
}
