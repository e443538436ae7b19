/*
 * Binds activity items to card rows in a ListAdapter. Each card shows the name and an ended
 * banner, and forwards taps to onClick. DiffUtil matches rows by id and redraws a row when its
 * item is no longer equal.
 */
package com.braberio.watermelon.main.ui.activity_tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braberio.watermelon.core.model.activity.ActivityItem
import com.braberio.watermelon.main.databinding.ItemActivityCardBinding

/**
 * Cards of the activity tab; an activity past its endTime shows the "ended" banner.
 */
class ActivityAdapter(
    private val onClick: (ActivityItem) -> Unit
) : ListAdapter<ActivityItem, ActivityAdapter.VH>(DIFF) {

    class VH(val binding: ItemActivityCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemActivityCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.binding.tvActivityName.text = item.name
        /**
         * endTime is compared with System.currentTimeMillis(), so it is read as epoch
         * milliseconds. The banner is decided at bind time and stays as it is until the row is
         * bound again.
         */
        holder.binding.tvExpiredBanner.isVisible = System.currentTimeMillis() > item.endTime
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ActivityItem>() {
            // Matching on id keeps a row's view when only its data changes; areContentsTheSame
            // then compares the whole item with equals.
            override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem == newItem
        }
    }
}
