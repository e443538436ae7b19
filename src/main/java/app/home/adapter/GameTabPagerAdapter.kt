/*
 * Supplies ViewPager2 with one fragment per tab. The tab text picks the fragment: two fixed labels
 * map to the library and played-games pages, and every other label gets HomeGameFragment.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braberio.watermelon.main.ui.home.GameLibraryFragment
import com.braberio.watermelon.main.ui.home.HomeFragment
import com.braberio.watermelon.main.ui.home.HomeGameFragment
import com.braberio.watermelon.main.ui.home.PlayedGamesFragment

class GameTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

  private var tabs: List<HomeFragment.Spars> = emptyList()

  override fun getItemCount(): Int = tabs.size

  override fun createFragment(position: Int): Fragment {
    return when (tabs[position].text) {
      "游戏库" -> GameLibraryFragment.newInstance()
      "玩过" -> PlayedGamesFragment.newInstance()
      else -> HomeGameFragment.newInstance()
    }
  }

  fun setTabs(newTabs: List<HomeFragment.Spars>) {
    tabs = newTabs
    notifyDataSetChanged()
  }

  /**
   * Stable ids come from each tab's id, so they must be unique. After setTabs, containsItem lets
   * ViewPager2 keep fragments whose id survives and drop the rest.
   */
  override fun getItemId(position: Int): Long {
    return tabs[position].id.toLong()
  }

  override fun containsItem(itemId: Long): Boolean {
    return tabs.any { it.id.toLong() == itemId }
  }
}
