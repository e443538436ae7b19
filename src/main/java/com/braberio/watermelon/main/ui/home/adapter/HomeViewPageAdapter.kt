/*
 * Supplies one fragment page per entry of a list set through setItems, which replaces the list and
 * triggers a full refresh. Page ids come from each entry's id, so containsItem can tell which kept
 * fragments still match an entry.
 */
package com.braberio.watermelon.main.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braberio.watermelon.core.model.SpareadList
import com.braberio.watermelon.main.ui.home.GameLibraryFragment
import com.braberio.watermelon.main.ui.home.HomeGameFragment

class HomeViewPageAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private var items: List<SpareadList.Sparead> = emptyList()

    fun setItems(list: List<SpareadList.Sparead>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id.toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val id = item.id
        // Entries with id 29 get the library page, and all others get a game page built from their
        // position and id.
        return if (id == 29) {
            GameLibraryFragment.newInstance()
        } else {
            HomeGameFragment.newInstance(position, id)
        }
    }
}
