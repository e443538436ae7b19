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
     * The same instance is returned each time position 1 is created. Position 0 gets a new
     * fragment on every call.
     */
    private val feedbackFragment: FeedbackFragment = FeedbackFragment.create()

    /**
     * Position 0 is system messages and 1 is feedback; any other position throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> SystemMessageFragment.newInstance()
            1 -> feedbackFragment
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
}
