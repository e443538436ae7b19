/*
 * Lists screen settings, each with a title and a membership badge, with row 0 selected first.
 * select moves the selection and notifies the old and new rows with a payload. The payload bind
 * then updates only the selected flag and the title color and leaves the badge as it was, while
 * the full bind sets the title, color, selection and badge.
 */
package app.zennorio.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braberio.watermelon.control.DrawableIds
import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds

import app.res.ColorRes
import app.res.StringRes

import app.zennorio.model.ScreenSettingForVip

import app.viewholder.ItemViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class VipSettingAdapter: BaseQuickAdapter<ScreenSettingForVip, ItemViewHolder>() {
    /**
     * Starts at 0, so the first row shows as selected before any select call.
     */
    private var selectedPosition = 0
    private var previousPosition = -1
    /**
     * Level 2 shows the VIP badge and level 3 the SVIP badge, each with its own color, background
     * and text. Any other level hides the badge, so every branch sets visibility for recycled
     * views.
     */
    private fun bindVipState(view: TextView, level: Int) {
        when (level) {
            2 -> {
                view.setTextColor(ContextCompat.getColor(context, ColorRes.color_35))
                view.setBackgroundResource(DrawableIds.shape_vip_index)
                view.text = context.getString(StringRes.vip)
                view.visibility = View.VISIBLE
            }
            3 -> {
                view.setTextColor(ContextCompat.getColor(context, ColorRes.color_F5D69F))
                view.setBackgroundResource(DrawableIds.shape_svip_index)
                view.text = context.getString(StringRes.svip)
                view.visibility = View.VISIBLE
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: ScreenSettingForVip?,
        payloads: List<Any>
    ) {
        // With no payloads this override makes no change.
        if (payloads.isNotEmpty()){
            if (position==selectedPosition){
                holder.itemView.isSelected=true
                holder.setTextColor2(ViewIds.setting_title,ContextCompat.getColor(context, ColorRes.white))
            }else{
                holder.itemView.isSelected=false
                holder.setTextColor2(ViewIds.setting_title,ContextCompat.getColor(context, ColorRes.color_223146))
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: ScreenSettingForVip?) {
        val textView = holder.getViewOrThrow<TextView>(ViewIds.setting_title)
        textView.text = item?.title
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.white))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.color_223146))
        }
        // Uses layoutPosition, while the color above uses the bound position.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        
        // 显示VIP/SVIP标识
        val vipStateView = holder.getViewOrThrow<TextView>(ViewIds.setting_vip_state)
        // A null item becomes level 0, which hides the badge.
        bindVipState(vipStateView, item?.level ?: 0)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.item_screen_setting_for_vip_list,parent)
    }

    fun select(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        // Example: from row 0, select(4) notifies rows 0 and 4 with payload 1.
        notifyItemChanged(previousPosition,1)
        notifyItemChanged(selectedPosition,1)
    }
}
