/*
 * Hosts a two-tab message screen whose tab views and ViewPager2 pages are paired by list index.
 * Tapping tab i moves the pager to page i. Every page change, whether from a tap or a swipe,
 * reaches selectTab through onPageSelected, which restyles all tabs. Leaving through finish first
 * asks the view model to refresh the signed-in user's info.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.bar.SystemBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ActivityMessageCenterBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/main/activity/message_center")
@AndroidEntryPoint
class MessageCenterActivity : Hilt_MessageCenterActivity<ActivityMessageCenterBinding>() {

    private val viewModel: MessageCenterViewModel by viewModels()
    private lateinit var tabs: List<TextView>
    private lateinit var pagerAdapter: FeedbackPagerAdapter

    override fun finish() {
        viewModel.refreshUserInfo()
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)

        binding.toolbarBack.setOnClickListener { finish() }

        // List order must match the adapter's page order, because the same index serves as both
        // the page number and the tab to highlight.
        tabs = listOf(binding.tabActivityCenter, binding.tabFeedback)

        pagerAdapter = FeedbackPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.viewPager.currentItem = index }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // Styles the first tab right away, matching the pager's default page 0.
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab ->
            if (i == index) {
                tab.setBackgroundResource(R.drawable.bg_tab_selected)
                tab.setTextColor(Color.parseColor("#0D0D0D"))
                tab.typeface = Typeface.DEFAULT_BOLD
            } else {
                // Resource id 0 clears the selected background from every tab except the chosen
                // one.
                tab.setBackgroundResource(0)
                tab.setTextColor(Color.parseColor("#80FFFFFF"))
                tab.typeface = Typeface.DEFAULT
            }
        }
    }
}
