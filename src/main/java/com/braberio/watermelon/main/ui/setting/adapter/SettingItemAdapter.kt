/*
 * Fills item_system_setting rows with the itemName of each SettingItemEntity from the
 * constructor's list, and blanks the label when a row is recycled. Binding writes only the text,
 * so the rest of the layout keeps what the layout file defines.
 */
package com.braberio.watermelon.main.ui.setting.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.main.R
import app.setting.entity.SettingItemEntity

class SettingItemAdapter(settingItemEntitys: MutableList<SettingItemEntity>) : BaseQuickAdapter<SettingItemEntity, QuickViewHolder>(settingItemEntitys) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SettingItemEntity?) {
        val textView = holder.getView<TextView>(R.id.text_view)
        // A null item sets the text to null, which leaves the label empty.
        textView.text = item?.itemName
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_system_setting, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The type check guards the getView lookup, so other holder kinds get only the base
        // recycling.
        if (holder is QuickViewHolder) {
            val textView = holder.getView<TextView>(R.id.text_view)
            textView.text = null
        }
    }
}
