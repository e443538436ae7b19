/*
 * Turns off the over-scroll effect of a ViewPager2 by reading its private mRecyclerView field
 * through reflection and setting OVER_SCROLL_NEVER on it.
 */
package app.bar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableOverScroll() {
    // runCatching swallows reflection failures, so the pager simply stays unchanged.
    runCatching {
        javaClass.getDeclaredField("mRecyclerView")
            .apply { isAccessible = true }
            .get(this)
            .let { it as? RecyclerView }
            ?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

object ViewPagerUtils {
    fun disableOverScroll(viewPager2: ViewPager2) = viewPager2.disableOverScroll()
}
