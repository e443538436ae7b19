/*
 * Feeds a page carousel from the banner-view library: each page inflates item_home_8_child, shows
 * the bean's promo image and banner name, and gets a click listener that hands the bean to
 * onBannerClick. createViewHolder always returns VH, which bindData relies on when it casts the
 * holder back.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import coil.load

import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.BannerBean
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ItemHome8ChildBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<BannerBean>() {

    // 绑定 ViewHolder 与 实体数据
    override fun bindData(holder: BaseViewHolder<BannerBean>, bean: BannerBean?, position: Int, pageSize: Int) {
        // The cast holds because createViewHolder always builds a VH.
        val vh: VH = holder as VH
        // A null bean leaves the page showing whatever the view held before.
        bean?.let {
            vh.imageView.load(it.promoImage)
            // The listener is set again on every bind and captures this page's bean, so a recycled
            // view opens the current banner.
            vh.binding.root.setOnClickListener { v -> onBannerClick(it, holder, v)}
            vh.gameNameView.text = it.bannerName
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<BannerBean> {
        val itemBinding = ItemHome8ChildBinding.bind(itemView)
        return VH(itemBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_8_child
    }

    class VH(val binding: ItemHome8ChildBinding): BaseViewHolder<BannerBean>(binding.root) {
        val imageView = binding.imageView
        val gameNameView = binding.tvGameName
        private val gameDescriptionView = binding.tvGameDescription
    }

    companion object {
        private fun onBannerClick(bean: BannerBean, holder: BaseViewHolder<BannerBean>, view: View) {
            // A game banner needs a non-empty gameID. Without one, or with any jumpType other than
            // those checked here, the click has no effect.
            if (bean.jumpType == "game") {
                if (!bean.gameID.isNullOrEmpty()) {
                    val context = (holder as VH).binding.root.context
                    GameDetailServiceProvider.toGameDetail(context, bean.gameID)
                    return
                }
            }
            if (bean.jumpType == "url") {
                bean.jumpUrl
                return
            }

        }
    }
}
