/*
 * Drives a selectable text list that keeps one selected row index. The selected row shows its tag
 * icon with green bold text, and all other rows are grey and regular. A full bind derives the
 * style from selectedIndex. setSelectedIndex sends payload 0 to the old row and 1 to the new one,
 * so the payload overload restyles just those two rows without touching their text.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter

import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes

import app.res.ColorRes

import app.viewholder.ItemViewHolder

class GameLibraryLeftAdapter() : BaseQuickAdapter<String, ItemViewHolder>() {
    /**
     * Selection starts on the first row.
     */
    private var defaultIndex: Int = 0
    private var selectedIndex: Int = defaultIndex
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?, payloads: List<Any>) {
        val textView = holder.getViewOrThrow<TextView>(IdRes.text_view)
        // Without payloads nothing is restyled here. The text and the initial style come only from
        // the three-argument overload.
        if (payloads.isEmpty()) return
        for (payload in payloads) {
            when(payload) {
                // 取消选择
                0 -> {
                    holder.setVisible(IdRes.iv_tag, false)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.color_8f8f91
                        )
                    )
                    textView.paint.isFakeBoldText = false
                }
                // 选择
                1 -> {
                    holder.setVisible(IdRes.iv_tag, true)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.color_6def79
                        )
                    )
                    textView.paint.isFakeBoldText = true
                }
            }
        }
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?) {
        val textView = holder.getViewOrThrow<TextView>(IdRes.text_view)
        textView.text = item
        // Text size is set again on every full bind, in sp.
        textView.textSize = 14f
        holder.setVisible(IdRes.iv_tag, position == selectedIndex)

        textView.setTextColor(
            if (position == selectedIndex) {
                ContextCompat.getColor(
                    context,
                    ColorRes.color_6def79
                )
            } else {
                ContextCompat.getColor(
                    context,
                    ColorRes.color_8f8f91
                )
            }
        )
        textView.paint.isFakeBoldText = (position == selectedIndex)
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutRes.item_game_library_left, parent)
    }
    /**
     * Returns false and notifies nothing when the index is already selected, and the index is not
     * range-checked. Example: moving from 2 to 5 sends payload 0 to row 2 and payload 1 to row 5,
     * then returns true.
     */
    fun setSelectedIndex(index: Int): Boolean {
        if (index == selectedIndex) { return false }
        notifyItemChanged(selectedIndex, 0)
        selectedIndex = index
        notifyItemChanged(selectedIndex, 1)
        return true
    }
}
