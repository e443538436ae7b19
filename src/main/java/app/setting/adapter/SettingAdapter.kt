/*
 * Shows SettingItemEntity rows of a settings list in a single layout. Each row shows its name. The
 * row tagged "channel" hides the trailing icon and shows the user's channel code instead, read
 * from UserManager at bind time. Recycling clears only the title, because each bind sets
 * everything else again.
 */
package app.setting.adapter

import com.chad.library.adapter4.BaseQuickAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.setting.entity.SettingItemEntity
import app.storage.UserManager
import app.viewholder.ItemViewHolder
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes

class SettingAdapter(settingItemEntitys : MutableList<SettingItemEntity>) : BaseQuickAdapter<SettingItemEntity, ItemViewHolder>(settingItemEntitys) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // All rows share one layout whatever the viewType.
        return ItemViewHolder(LayoutRes.item_system_setting, parent)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: SettingItemEntity?
    ) {
        val itemTextView = holder.getViewOrThrow<TextView>(IdRes.text_view)
        val endTextView = holder.getViewOrThrow<TextView>(IdRes.text_right)
        val rightIcon = holder.getViewOrThrow<ImageView>(IdRes.right_icon)
        itemTextView.text = item?.itemName
        // A null item compares unequal to "channel" and takes the else branch.
        if (item?.tag == "channel") {
            rightIcon.visibility = View.GONE
            // The code is read on every bind, so rebinding the row shows current user info.
            // Missing user info or a missing code shows an empty text.
            val channelCode = UserManager.getUserInfo()?.channelCode ?: ""
            endTextView.text = channelCode
        } else {
            // Both branches set the icon and the end text, so a holder reused from the channel row
            // does not keep a hidden arrow or a stale code.
            rightIcon.visibility = View.VISIBLE
            endTextView.text = ""
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder){
            holder.getViewOrThrow<TextView>(IdRes.text_view).text = null
        }
    }
}
