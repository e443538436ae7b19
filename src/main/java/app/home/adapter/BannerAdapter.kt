/*
 * Binds banner pages: each BannerBean's promo image is loaded into the page with Coil, its name is
 * shown, and a click handler is attached. The click routes by jumpType. "game" with a non-empty
 * gameID opens game detail. "url" whose jumpUrl starts with "mqqapi" is opened as an external
 * scheme. Any other combination makes the click do nothing.
 */
package app.home.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import com.zhpan.bannerview.BaseViewHolder
import com.hjq.toast.Toaster
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ActivityUtils
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.BannerBean
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.ItemHome8ChildBinding
import com.zhpan.bannerview.BaseBannerAdapter

class BannerAdapter : BaseBannerAdapter<BannerBean>() {

  class BannerViewHolder(val binding: ItemHome8ChildBinding) : BaseViewHolder<BannerBean>(binding.root) {
    val imageView: ImageView = binding.imageView
    val nameView: TextView = binding.tvGameName
    private val descriptionView: TextView = binding.tvGameDescription
  }

  override fun createViewHolder(
    parent: ViewGroup,
    itemView: View,
    viewType: Int
  ): BaseViewHolder<BannerBean> {
    val binding = ItemHome8ChildBinding.bind(itemView)
    return BannerViewHolder(binding)
  }

  override fun getLayoutId(viewType: Int): Int {
    return LayoutRes.item_home_8_child
  }

  override fun bindData(
    holder: BaseViewHolder<BannerBean>,
    bean: BannerBean?,
    position: Int,
    pageSize: Int
  ) {
    // This cast holds because every holder comes from createViewHolder above. A null bean leaves
    // the page unchanged.
    val bannerHolder = holder as BannerViewHolder
    bean?.let {
      val view = bannerHolder.imageView
      Coil.imageLoader(view.context).enqueue(
        ImageRequest.Builder(view.context).data(bean.promoImage).target(view).build()
      )
      // The listener is replaced on each bind, so a recycled page always acts on its current bean.
      bannerHolder.binding.root.setOnClickListener { _ ->
        if (bean.jumpType == "game" && !bean.gameID.isNullOrEmpty()) {
          GameDetailServiceProvider.toGameDetail(bannerHolder.binding.root.context, bean.gameID)
        } else if (bean.jumpType == "url" && !bean.jumpUrl.isNullOrEmpty() && bean.jumpUrl.startsWith("mqqapi")) {
          openScheme(bean.jumpUrl)
        }
      }

      bannerHolder.nameView.text = bean.bannerName
    }
  }

  private fun openScheme(url: String) {
    // The intent needs FLAG_ACTIVITY_NEW_TASK in case it is started outside an Activity context.
    // Any failure to start it, such as no app handling the scheme, is caught and shown as a toast
    // instead of crashing.
    try {
      // 使用自定义的 Scheme 地址
      val intent = Intent(
        Intent.ACTION_VIEW,
        url.toUri()
      )
      // 设置为FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // 启动意图
      ActivityUtils.startActivity(intent)
    } catch (e: Exception) {
      // 打开失败，提示用户安装相关平台
      Toaster.show("QQ未安装,无法加群")
    }
  }
}
