/*
 * Shows the list of game types and marks one position as selected with a visible indicator and
 * green bold text, while the other rows get grey regular text. selectedIndex is the only state:
 * the full bind compares each position against it, and selectIndex moves it. When the selection
 * moves, payload 0 goes to the old row and payload 1 to the new one, so the payload bind only
 * restyles those two rows.
 */
package com.braberio.watermelon.main.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.model.game.GameType
import com.braberio.watermelon.core.res.R as ResR
import com.braberio.watermelon.main.R

class GameLibraryTypeAdapter() :
    BaseQuickAdapter<GameType, QuickViewHolder>() {

    /**
     * Position 0 is the starting selection, so the first type is highlighted before selectIndex is
     * called.
     */
    private var defaultIndex = 0
    private var selectedIndex = defaultIndex

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_library_left, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int, item: GameType?
    ) {
        val textView = holder.getView<TextView>(R.id.text_view)
        textView.text = item?.name
        textView.textSize = 14f
        // The indicator, the colour and the bold text all come from the same position test, so the
        // three always agree after a full bind.
        holder.setVisible(R.id.iv_tag, position == selectedIndex)
        textView.setTextColor(
            if (position == selectedIndex) ContextCompat.getColor(
                context,
                ResR.color.color_6def79
            ) else ContextCompat.getColor(context, ResR.color.color_8f8f91)
        )
        textView.paint.isFakeBoldText = position == selectedIndex
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GameType?,
        payloads: List<Any>
    ) {
        val textView = holder.getView<TextView>(R.id.text_view)
        // An empty payload list leaves the row untouched in this override.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    // Payload 0 restores the unselected style that the full bind uses; the name is
                    // not rewritten.
                    0 -> {
                        holder.setVisible(R.id.iv_tag, false)
                        textView.setTextColor(ContextCompat.getColor(context, ResR.color.color_8f8f91))
                        textView.paint.isFakeBoldText = false
                    }

                    // Payload 1 applies the selected style without rebinding the text.
                    1 -> {
                        holder.setVisible(R.id.iv_tag, true)
                        textView.setTextColor(ContextCompat.getColor(context, ResR.color.color_6def79))
                        textView.paint.isFakeBoldText = true
                    }
                }
            }
        }
    }

    //选中index改变
    fun selectIndex(index: Int): Boolean {
        // Choosing the row that is already selected returns false and sends no notifications.
        if (index == selectedIndex) {
            return false
        }
        // The old row is notified before selectedIndex changes. For example, moving from 0 to 3
        // sends payload 0 to row 0 and then payload 1 to row 3.
        notifyItemChanged(selectedIndex, 0)
        selectedIndex = index
        notifyItemChanged(selectedIndex, 1)
        return true
    }
}
