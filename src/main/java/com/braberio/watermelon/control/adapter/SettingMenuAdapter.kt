/*
 * Shows setting menu titles in a list with one row selected, starting at row 0 and moved by
 * selectItemView.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import app.zennorio.model.SettingMenu

class SettingMenuAdapter(settingMenuBean: List<SettingMenu>) :
    BaseQuickAdapter<SettingMenu, QuickViewHolder>(settingMenuBean) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_setting_menu_list, parent)
    }

    private var selectedPosition = 0
    private var previousPosition = -1

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SettingMenu?) {
        // The row root itself serves as the title; if it is not a TextView, the cast gives null
        // and no text is set.
        val itemView = holder.itemView as? TextView
        itemView?.text = item?.title

        holder.itemView.isSelected = (holder.layoutPosition == selectedPosition)
    }

    /**
     * Marks the tapped view selected directly and rebinds only the previous row, whose flag the
     * bind clears because that row no longer matches selectedPosition. The new row is not rebound,
     * so its selected look comes from this call.
     */
    fun selectItemView(itemView: View, position: Int) {
        itemView.isSelected = true
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)  // 把之前保存的上一个选中的 index 的选中效果状态去掉

    }
}
