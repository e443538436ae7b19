package com.braberio.watermelon.main.ui.activity.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 反馈页 ViewPager2 适配器
 */
class FeedbackPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Position 0 is system messages and 1 is feedback, each a new fragment on every call; any
     * other position throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> SystemMessageFragment.newInstance()
            1 -> FeedbackFragment.create()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
}
