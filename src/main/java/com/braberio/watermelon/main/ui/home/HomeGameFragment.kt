/*
 * Sets up a looping banner carousel whose shape and page spacing depend on whether the device is a
 * tablet, then fills the banner, two game lists and a horizontal pager from four view-model
 * LiveData streams. Loading starts in onBindingReady through tryLoadData, which refreshes the view
 * model once the network is up, while onSetupView shows a delayed warning popup if the device
 * starts offline. The pager advances itself through a main-thread Handler that reposts
 * autoScrollTask every 3000 ms. Each new game list cancels the pending task before posting again,
 * and onDestroy removes it.
 */
package com.braberio.watermelon.main.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.ViewPagerUtils
import app.home.adapter.BannerAdapter
import app.home.adapter.HomeMultiTypeAdapter
import app.home.adapter.HotGameAdapter
import adapter.GameBannerAdapter
import app.popup.resources.TipPopup
import app.res.ColorRes
import com.blankj.utilcode.util.NetworkUtils
import com.braberio.watermelon.main.databinding.FragmentGame2Binding
import com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModel
import home.decoration.HomeItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeGameFragment : HiltHomeFragment<FragmentGame2Binding>() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives view
     * recreation and keeps its LiveData values.
     */
    private val viewModel: HomeGameViewModel by viewModels()

    private val lifecycleHelper by lazy(LazyThreadSafetyMode.NONE) { HomeMultiTypeAdapter(lifecycle) }

    /**
     * Calls itself every 1500 ms while NetworkUtils.isConnected() returns false. The coroutine runs in
     * the view's lifecycle scope, so the retry loop ends when the view is destroyed. On success it
     * refreshes and dismisses the tip popup.
     */
    private fun tryLoadData() {
        if (NetworkUtils.isConnected()) {
            viewModel.refresh()
            TipPopup.getInstance().dismiss()
        } else {
            // Retry until the network becomes available
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1500)
                tryLoadData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        val context = binding.root.context
        val dp4 = DpUtils.dpToPx(context, 4)

        // Read once and used both for the banner's aspect ratio and for its paging style below.
        val isTablet = ScreenConfig.isTablet(context)
        //平板适配
        if (isTablet){
            (binding.bannerViewPager.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // ConstraintLayout applies this ratio only when one of the view's dimensions is
                // set to match constraints.
                dimensionRatio = "16:7"
                // Assigning the params back requests a new layout, so the changed ratio takes
                // effect.
                binding.bannerViewPager.layoutParams = this
            }
        }

        // The tablet branch passes an 80 dp reveal width, a 12 dp page margin and page style 2.
        // The phone branch passes no reveal width, a 15 dp margin and style 0.
        if (isTablet) {
            binding.bannerViewPager
                .setRevealWidth(DpUtils.dpToPx(context, 80))
                .setPageMargin(DpUtils.dpToPx(context, 12))
                .setPageStyle(2)

        } else {
            binding.bannerViewPager
                .setRevealWidth(0)
                .setPageMargin(DpUtils.floatDpToPx(context, 15f))
                .setPageStyle(0)

        }
        // All options are chained before create(), which is called last. Pages change every 3000
        // ms with a 500 ms scroll. The indicator slider is 10 dp wide and reuses dp4 as its
        // height.
        binding.bannerViewPager
            .setCanLoop(true)
            .setOrientation(0)
            .setIndicatorStyle(4)
            .setIndicatorSliderGap(DpUtils.floatDpToPx(context, 3.5f))
            .setIndicatorSlideMode(0)
            .setIndicatorHeight(dp4)
            .setIndicatorSliderColor(
                ContextCompat.getColor(context, ColorRes.color_40_white),
                ContextCompat.getColor(context, ColorRes.white)
            )
            .setIndicatorSliderWidth(DpUtils.dpToPx(context, 10), dp4)
            .setIndicatorGravity(4)
            .setIndicatorMargin(0, 0, DpUtils.floatDpToPx(context, 28f), DpUtils.dpToPx(context, 20))
            .setAdapter(BannerAdapter())
            .setInterval(3000)
            .setScrollDuration(500)
            .create()

        (binding.bannerViewPager.getChildAt(0) as? ViewPager2)?.let {
            // The safe cast means nothing happens if the banner's first child is not a ViewPager2.
            ViewPagerUtils.disableOverScroll(it)
        }

        // The delay runs in the view's lifecycle scope, so the popup is never shown if the view is
        // destroyed within that second.
        if (!NetworkUtils.isConnected()) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                TipPopup.show(binding.root, requireActivity(), TipPopup.DEFAULT_MARGIN, "请检查您的网络连接", TipPopup.TOP).display()
            }
        }
    }

    private fun onPageScrolled(scrollY: Int, fromBanner: Boolean) {
    }


    override fun onBindingReady() {
        // Observers are registered after loading starts. This is harmless because LiveData hands
        // its latest value to an observer once it becomes active.
        tryLoadData()
        viewModel.banners.observe(viewLifecycleOwner) { datas ->
            binding.bannerViewPager.refreshData(datas)
        }

        viewModel.hotGames.observe(viewLifecycleOwner) { datas ->
            val columnCount = ScreenConfig.getColumnCount(requireContext())
            // A fresh layout manager and adapter are built on each emission. The count check adds
            // the decoration only once, so spacing does not stack on later emissions.
            val layoutManager = OffsetLinearLayoutManager(requireContext(), columnCount)
            if (binding.recyclerViewHot.itemDecorationCount == 0) {
                binding.recyclerViewHot.addItemDecoration(HomeItemDecoration())
            }
            binding.recyclerViewHot.layoutManager = layoutManager
            val adapter = HotGameAdapter(datas)
            binding.recyclerViewHot.adapter = adapter
        }

        viewModel.featuredGames.observe(viewLifecycleOwner) { datas ->
            val columnCount = ScreenConfig.getColumnCount(requireContext())
            val layoutManager = OffsetLinearLayoutManager(requireContext(), columnCount)
            if (binding.recyclerViewMore.itemDecorationCount == 0) {
                binding.recyclerViewMore.addItemDecoration(HomeItemDecoration())
            }
            binding.recyclerViewMore.layoutManager = layoutManager
            val adapter = HotGameAdapter(datas)
            binding.recyclerViewMore.adapter = adapter
        }

        viewModel.gameItems.observe(viewLifecycleOwner) { datas ->
            binding.vpNew.adapter = GameBannerAdapter(datas)
            binding.vpNew.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Cancelling first keeps repeated emissions from queueing two chains, which would
            // advance the pager twice per interval.
            handler.removeCallbacks(autoScrollTask)
            // With zero or one item, nothing is posted and the pager stays still.
            if (datas.size > 1) {
                handler.postDelayed(autoScrollTask, autoScrollDelay)
            }
        }
    }

    /**
     * Uses the main looper, so autoScrollTask runs on the UI thread where the views may be
     * touched.
     */
    val handler = Handler(Looper.getMainLooper())
    private val autoScrollDelay = 3000L
    /**
     * Running sum of every dy reported by scrollListener. It holds the total vertical offset and
     * is never reset.
     */
    private var currentPosition = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            currentPosition += dy
            onPageScrolled(currentPosition, true)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    private val autoScrollTask = object : Runnable {
        override fun run() {
            // Copies the binding into a local so the null check and later uses see the same value.
            val binding = binding
            if (binding != null) {
                val viewPager2 = binding.vpNew
                if (viewPager2 != null) {
                    // If no adapter is set, the task returns without reposting, which ends the
                    // chain.
                    val itemCount = viewPager2.adapter?.itemCount ?: return
                    if (itemCount > 1) {
                        // Advances one page from the current one, with no wrap-around here. The
                        // task keeps reposting as long as itemCount is above 1.
                        val nextPosition = viewPager2.currentItem + 1
                        viewPager2.setCurrentItem(nextPosition, true)
                        handler.postDelayed(this, autoScrollDelay)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the chain when the fragment itself is destroyed. Until then, each run checks the
        // binding for null.
        handler.removeCallbacks(autoScrollTask)
    }


    companion object {
        /**
         * Always attaches an empty arguments bundle.
         */
        fun newInstance() = HomeGameFragment().apply { arguments = Bundle() }
    }

}
