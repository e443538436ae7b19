/*
 * Lists screen setting options by title, highlighting one row with a white title and the selected
 * state while the others get color_223146.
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
import bean.ScreenSetting

class ScreenSettingAdapter : BaseQuickAdapter<ScreenSetting, QuickViewHolder>() {

    /**
     * selectedPosition starts at 0 and no method here updates it, so only the first row is
     * highlighted.
     */
    private var selectedPosition = 0
    private var previousPosition = -1
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_screen_setting_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ScreenSetting?) {
        val settingTitle = holder.getView<TextView>(R.id.setting_title)
        // A null item sets the title to null, which leaves the text empty.
        settingTitle.text = item?.text

        if (position == selectedPosition) {
            settingTitle.setTextColor(
                ContextCompat.getColor(
                    settingTitle.context, color.white
                )
            )
        } else {
            settingTitle.setTextColor(
                ContextCompat.getColor(
                    settingTitle.context, color.color_223146
                )
            )
        }

        // Writing the flag on each bind, true or false, keeps recycled rows from carrying a stale
        // selection.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }

}
