/*
 * Builds the home feed by registering one delegate per item type number. HomeSpanSizeLookup is the
 * listener asked for each position's type, and the types it returns are matched against these
 * registrations. The lifecycle is passed only to the banner delegate.
 */
package app.home.adapter

import androidx.lifecycle.Lifecycle
import app.home.HomeSection
import com.chad.library.adapter4.BaseMultiItemAdapter

class HomeMultiTypeAdapter(
  lifecycle: Lifecycle
) : BaseMultiItemAdapter<HomeSection>() {
  init {
    // 注册不同类型的ViewHolder
    addItemType(-999999, CategoryAdapter())
      .addItemType(13, UnknownItemAdapter())
      .addItemType(4, GameListAdapter2())
      .addItemType(8, HomeBannerAdapter(lifecycle))
      .addItemType(9, HomeGameCardAdapter())
      .addItemType(10, HorizontalListItemDelegate())
      .addItemType(11, RecordsBannerDelegate())
      .addItemType(14, AdBannerAdapter())
      // 设置SpanSizeLookup
      .onItemViewType(HomeSpanSizeLookup())
  }
}
