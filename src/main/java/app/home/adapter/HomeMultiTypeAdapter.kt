package app.home.adapter

import androidx.lifecycle.Lifecycle
import app.home.HomeSection
import app.multitype.BaseMultiTypeAdapter

class HomeMultiTypeAdapter(
  lifecycle: Lifecycle
) : BaseMultiTypeAdapter<HomeSection>() {
  /**
   * Each key is a section type number, and register returns the adapter so the calls can chain.
   */
  init {
    // 注册不同类型的ViewHolder
    register(-999999, CategoryAdapter())
      .register(13, UnknownItemAdapter())
      .register(4, GameListAdapter2())
      .register(8, HomeBannerAdapter(lifecycle))
      .register(9, HomeGameCardAdapter())
      .register(10, HorizontalListItemDelegate())
      .register(11, RecordsBannerDelegate())
      .register(14, AdBannerAdapter())
      // 设置SpanSizeLookup
      .setSpanSizeLookup(HomeSpanSizeLookup())
  }
}
