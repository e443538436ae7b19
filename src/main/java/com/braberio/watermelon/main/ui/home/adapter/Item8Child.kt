/*
 * Supplies the pages of the home banner built by Item8, turning each list element into an image
 * with an optional name and description. bindData picks a path by the element's type. Spread
 * records show game text and open the game detail on click, while pay entrances show only the
 * image and send clicks through onPayEntranceClick. onViewRecycled undoes the image load, texts
 * and click listener so that a reused page starts blank.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.clear
import coil.load
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.res.R.color
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ItemHome8ChildBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import navigation.CustomerServiceNavigator

class Item8Child: BaseBannerAdapter<Any>() {

    class VH(val binding: ItemHome8ChildBinding): BaseViewHolder<Any>(binding.root) {
        val nameView = binding.tvGameName
        val descriptionView = binding.tvGameDescription
        /**
         * This is a getter, so each access reads the image view from the binding anew.
         */
        val iconView get() = binding.imageView
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<Any> {
        // The base adapter has already inflated itemView from getLayoutId, so the view is bound
        // here rather than inflated.
        val binding = ItemHome8ChildBinding.bind(itemView)
        return VH(binding)
    }

    override fun bindData(holder: BaseViewHolder<Any>, data: Any, position: Int, pageSize: Int) {
        // Holders not created by createViewHolder are skipped, and elements of any other type
        // leave the page as it was.
        val vh = holder as? VH ?: return
        when (data) {
            is SpareadRecords -> {
                bindSpareadRecords(data, vh)
            }
            is PayEntranceAppBean -> {
                bindPayEntrance(data, vh)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_8_child
    }

    private fun bindSpareadRecords(item: SpareadRecords, vh: VH) {
        val iconImage = vh.iconView
        val url = item.imageUrl
        iconImage.load(url)

        // Text size, colour and bold weight are set again on every bind of a record.
        vh.nameView.apply {
            text = item.game?.name
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, color.white))
            setTypeface(null, Typeface.BOLD)
        }

        vh.descriptionView.apply {
            text = item.game?.description
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, color.color_65_white))
        }

        vh.binding.root.apply {
            setOnClickListener {
                openGameDetail(vh, item, it)
            }
        }
    }

    private fun bindPayEntrance(bean: PayEntranceAppBean, vh: VH) {
        val iconImage = vh.iconView
        val url = bean.imageUrl
        iconImage.load(url)

        // Both texts are blanked so that a reused page does not keep the name and description of
        // an earlier record.
        vh.nameView.text = ""

        vh.descriptionView.text = ""

        vh.binding.root.apply {
            setOnClickListener {
                onPayEntranceClick(bean, it)
            }
        }
    }

    private fun onPayEntranceClick(bean: PayEntranceAppBean, view: View) {
        // Only payKind 1 acts. Any other value makes the click do nothing.
        when(bean.payKind) {
            1 -> {
                CustomerServiceNavigator.navigate(bean)
            }
        }
    }

    private fun openGameDetail(holder: VH, data: SpareadRecords, view: View) {
        // A missing game or game id is sent as 0.
        GameDetailServiceProvider.toGameDetail(holder.binding.root.context, data.game?.id ?: 0)
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        val holder = holder as? VH ?: return
        // 取消 Coil 的请求
        holder.iconView.let { it.clear() }

        // 清理TextView
        holder.nameView.text = null
        holder.descriptionView.text = null

        // Dropping the listener stops a recycled page from acting on the item it showed before.
        holder.binding.root.setOnClickListener(null)
    }
}
