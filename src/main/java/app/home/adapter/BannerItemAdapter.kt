/*
 * Binds the pages of the home banner carousel, where each page is a game record or a payment
 * entrance. The banner library inflates the page layout from getLayoutId, and createViewHolder
 * wraps it in BannerItemViewHolder. bindData then picks a binder by the data's runtime type.
 * onViewRecycled undoes what the binders set: the text, the pending image load and the click
 * listener.
 */
package app.home.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zhpan.bannerview.BaseViewHolder
import app.res.ColorRes
import app.router.openPayEntrance
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.ItemHome8ChildBinding
import com.zhpan.bannerview.BaseBannerAdapter

class BannerItemAdapter : BaseBannerAdapter<Any>() {

    class BannerItemViewHolder(
        val binding: ItemHome8ChildBinding
    ) : BaseViewHolder<Any>(binding.root) {
        val gameNameView = binding.tvGameName
        val descriptionView = binding.tvGameDescription
        val imageView = binding.imageView
    }

    override fun bindData(
        holder: BaseViewHolder<Any>, data: Any, position: Int, pageSize: Int
    ) {
        // Only this adapter's own holder type is bound; data that is neither a record nor a
        // payment entrance leaves the page unchanged.
        if (holder is BannerItemViewHolder) {
            when (data) {
                is SpareadRecords -> bindRecords(data, holder)
                is PayEntranceAppBean -> bindPayEntrance(data, holder)
            }
        }
    }

    private fun bindPayEntrance(
        item: PayEntranceAppBean,
        holder: BannerItemViewHolder
    ) {
        val gamePic = item.url

        holder.imageView.let {
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(gamePic)
                    .target(it)
                    .build()
            )
        }
        // Payment pages show just the image, so both text fields are emptied in case the view last
        // held a record.
        holder.gameNameView.text = ""
        holder.descriptionView.text = ""
        holder.binding.root.setOnClickListener {
            onPayEntranceClick(item, it)
        }
    }

    private fun onPayEntranceClick(payEntranceAppBean: PayEntranceAppBean, view: View) {
        // Only entries with payKind 1 open the payment entrance; a tap on any other kind does
        // nothing.
        if (payEntranceAppBean.payKind == 1) {
            openPayEntrance(payEntranceAppBean)
        }
    }

    private fun onEmptyClick(view: View) {
    }

    private fun bindRecords(
        item: SpareadRecords,
        holder: BannerItemViewHolder
    ) {

        holder.imageView.let {
            val gamePic = item.gamePic
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(gamePic)
                    .target(it)
                    .build()
            )
        }
        holder.gameNameView.let {
            val game = item.game
            // A record without a game gives null text here and below, which a TextView shows as
            // empty.
            it.text = game?.name
            it.textSize = 16f
            it.setTextColor(ContextCompat.getColor(it.context, ColorRes.white))
            it.setTypeface(null, Typeface.BOLD)
        }
        holder.descriptionView.let {
            val game = item.game
            it.text = game?.gameIntroduction1
            it.textSize = 12f
            it.setTextColor(ContextCompat.getColor(it.context, ColorRes.color_65_white))
        }
        holder.binding.root.setOnClickListener {
            onEmptyClick(it)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<Any> {
        // The view is already inflated from getLayoutId, so the binding is attached with bind
        // rather than inflate.
        val binding = ItemHome8ChildBinding.bind(itemView)
        return BannerItemViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return LayoutRes.item_home_8_child
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        if (holder is BannerItemViewHolder) {
            holder.gameNameView.text = null
            holder.descriptionView.text = null
            // Clearing cancels any image request still running for this view, so a late load
            // cannot land on a recycled page.
            CoilUtils.clear(holder.imageView)
            (holder.binding.root).setOnClickListener(null)
        }
    }
}
