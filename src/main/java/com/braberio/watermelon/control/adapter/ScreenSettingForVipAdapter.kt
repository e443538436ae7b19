/*
 * Lists screen settings for members, each row showing a title and, for items at level 2 or 3, a
 * VIP or SVIP badge. selectedPosition starts at 0, and the full bind sets the title colour and the
 * selected flag from it. setSelectedPosition notifies the old and new rows with payload 1. That
 * payload routes them to the payload bind, which updates only the selection and the title colour
 * and leaves the badge from the last full bind in place.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.res.R.color
import com.braberio.watermelon.core.res.R.string
import app.zennorio.model.ScreenSettingForVip

class ScreenSettingForVipAdapter() : BaseQuickAdapter<ScreenSettingForVip, QuickViewHolder>() {

    private var selectedPosition = 0
    private var previousPosition = -1
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_screen_setting_for_vip_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ScreenSettingForVip?) {
        val settingTitle = holder.getView<TextView>(R.id.setting_title)
        settingTitle.text = item?.title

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

        //保持单选
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition

        val settingVipState = holder.getView<TextView>(R.id.setting_vip_state)
        // A null item or a null level falls back to 0, which hides the badge.
        val vipState = item?.level ?: 0

        bindVipState(settingVipState, vipState)

    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: ScreenSettingForVip?,
        payloads: List<Any>
    ) {
        // Only updates that carry a payload are handled; an empty payload list leaves the row as
        // it is.
        if (payloads.isNotEmpty()) {
            if (position == selectedPosition) {
                holder.itemView.isSelected = true
                holder.setTextColor(
                    R.id.setting_title, ContextCompat.getColor(
                        context, color.white
                    )
                )
            } else {
                holder.itemView.isSelected = false
                holder.setTextColor(
                    R.id.setting_title, ContextCompat.getColor(
                        context, color.color_223146
                    )
                )
            }
        }
    }


    /**
     * Example: from the starting row 0, selecting row 2 sets previousPosition to 0 and redraws
     * rows 0 and 2, moving the white title and the selected flag to row 2.
     */
    fun setSelectedPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition, 1)
        notifyItemChanged(selectedPosition, 1)
    }

    /**
     * Maps a level to a badge. Level 2 gives VIP text in color_35 on shape_vip_index, level 3
     * gives SVIP text in color_F5D69F on shape_svip_index, and any other value hides the view.
     * Each branch sets visibility, so a recycled badge is hidden again for any other level.
     */
    private fun bindVipState(view: TextView, vipState: Int) {
        when (vipState) {
            2 -> {
                view.setTextColor(ContextCompat.getColor(context, color.color_35))
                view.setBackgroundResource(R.drawable.shape_vip_index)
                view.text = context.getString(string.vip)
                view.visibility = View.VISIBLE
            }

            3 -> {
                view.setTextColor(ContextCompat.getColor(context, color.color_F5D69F))
                view.setBackgroundResource(R.drawable.shape_svip_index)
                view.text = context.getString(string.svip)
                view.visibility = View.VISIBLE
            }

            else -> {
                view.visibility = View.GONE
            }
        }
    }
}
