/*
 * Shows resolution options as a list of titles, marking one row selected with a white title and
 * giving the rest color_223146.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.res.R.color
import bean.Resolution

class ResolutionSettingAdapter : BaseQuickAdapter<Resolution, QuickViewHolder>() {

    /**
     * Nothing in this class changes selectedPosition, so the first row, index 0, is the one drawn
     * as selected on every bind.
     */
    private var selectedPosition = 0
    private var previousPosition = -1
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_resolution_setting_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Resolution?) {
        val view = holder.getView<TextView>(R.id.title)
        view.text = item?.text

        if (position == selectedPosition) {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    color.white
                )
            )
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    color.color_223146
                )
            )
        }

        // The selected flag is written on every bind, whether true or false, so a recycled row
        // that was selected before is cleared when it lands on another position.
        holder.itemView.isSelected = (holder.layoutPosition == selectedPosition)

    }
}
