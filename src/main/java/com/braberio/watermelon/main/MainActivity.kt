/*
 * Hosts the app's three main screens in a ViewPager2 that only a bottom navigation bar drives.
 * initView builds the pager and attaches the bar's listener. Every tab change, including
 * selectHomeTab called from the event handler, goes through onNavItemSelected, which calls
 * ensureLoggedIn before showing the second or third page. When the user is not logged in, the
 * login flow starts and the tab switch is refused.
 */
package com.braberio.watermelon.main

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bar.ScreenConfig
import event.MissionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.provider.LoginServiceProvider
import com.braberio.watermelon.main.databinding.ActivityMainBinding
import com.braberio.watermelon.main.ui.activity_tab.ActivityTabFragment
import com.braberio.watermelon.main.ui.home.HomeFragment
import com.braberio.watermelon.main.ui.mine.MineFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/main/activity/home")
class MainActivity:Hilt_MainActivity<ActivityMainBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        initStatusBar()
    }


    private fun initStatusBar(){
        ScreenConfig.isTablet(this)
    }

    private fun initViewPager(){
        val viewPager = findViewById<ViewPager2>(R.id.view_page)
        // Swiping is turned off so pages change only through the bar, which keeps the login check
        // from being skipped.
        viewPager.isUserInputEnabled = false

        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1

        // 禁用默认着色
        binding.navView.itemIconTintList = null

        binding.navView.setOnItemSelectedListener {item ->
            onNavItemSelected(viewPager, this, item)
        }

        val fragments = listOf<() -> Fragment>(::HomeFragment, ::ActivityTabFragment, ::MineFragment)

        // Builds a new instance on each request; list order gives positions 0, 1 and 2 used by
        // setCurrentItem in onNavItemSelected.
        viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment  = fragments[position]()
        }
    }

    /**
     * Maps menu ids to pager positions with no scroll animation. The Boolean goes back to the
     * bar's listener, so a logged-out user's tap returns false, the tap is reported as not handled
     * and the current page stays put.
     */
    private fun onNavItemSelected(viewPager:ViewPager2, activity:MainActivity , item:MenuItem) :Boolean{
        return when(item.itemId){
            R.id.navi_home ->{
                viewPager.setCurrentItem(0,false)
                true
            }
            R.id.navi_activity ->{
                val isLogin = activity.ensureLoggedIn()
                if (isLogin) {
                    viewPager.setCurrentItem(1,false)
                }
                isLogin
            }
            R.id.navi_mine ->{
                val isLogin = activity.ensureLoggedIn()
                if(isLogin){
                    viewPager.setCurrentItem(2,false)
                }
                isLogin
            }
            else -> true
        }
    }

    /**
     * Returns true at once when logged in. Otherwise it starts the login flow and returns false,
     * so the caller does not switch pages.
     */
    private fun ensureLoggedIn(): Boolean {
        if (LoginServiceProvider.isLogin()) {
            return true
        }
        LoginServiceProvider.login(this)
        return false
    }

    /**
     * Setting selectedItemId goes through the same listener as a tap, so the pager follows to
     * position 0.
     */
    fun selectHomeTab() {
        binding.navView.selectedItemId = R.id.navi_home
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebMessageEvent(event: MissionEvent) {
        // Only events whose kind is 1 move back to the home tab; other kinds are ignored.
        if (event.kind == 1) {
            selectHomeTab()
        }
    }



}
