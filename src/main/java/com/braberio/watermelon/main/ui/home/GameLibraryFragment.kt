/*
 * Shows a two-pane game library: game types on the left and the games of the selected type on the
 * right, with paging driven by a trailing load-state footer. onSetupView sets up both lists,
 * collects the types from GameLibraryViewModel and searches the first one. Picking a type clears
 * the right list and cancels any running search or page load before fetching page one, and
 * reaching the footer appends further pages. The two Job fields are the shared state that keeps a
 * new type's results from mixing with pages of the old type.
 */
package com.braberio.watermelon.main.ui.home

import adapter.GameLibraryLeftAdapter
import adapter.GameLibraryRightAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.main.databinding.FragmentLibraryBinding
import com.braberio.watermelon.main.viewmodel.GameLibraryViewModel
import com.chad.library.adapter4.QuickAdapterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import com.orhanobut.logger.Logger

class GameLibraryFragment :  HiltHomeTabFragment<FragmentLibraryBinding>() {
    private val viewModel: GameLibraryViewModel by viewModels()
    private lateinit var gameTypeAdapter: GameLibraryLeftAdapter
    private lateinit var libraryGameAdapter: GameLibraryRightAdapter

    private lateinit var libraryGameHelper: QuickAdapterHelper
    /**
     * Kept so that a new type search can cancel the previous search and any page load still in
     * flight.
     */
    private var searchJob: Job? = null
    private var loadMoreJob: Job? = null
    companion object {
        fun newInstance(): GameLibraryFragment {
            val fragment = GameLibraryFragment()
            return fragment
        }
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        initLeftRecycler()
        initRightRecycler()
        // 当前分类的数据
        lifecycleScope.launch {
            // Errors are only logged. Each emission replaces the left list and starts a search for
            // the first type again.
            viewModel.getGameTypes() { error ->
                Logger.d(error)
            }.collect {
                gameTypeAdapter.submitList(it)
                // firstNotNullOf stops at the first element, because searchGameForType returns
                // Unit, which is never null. Only the first type is searched.
                if (it.isNotEmpty()) {
                    // 第一个数据
                    it.firstNotNullOf { gameType ->
                        searchGameForType(gameType)
                    }
                }
            }
        }
    }

    private fun initLeftRecycler() {
        gameTypeAdapter = GameLibraryLeftAdapter()
        gameTypeAdapter.setOnItemClickListener { _, _, p ->
            gameTypeAdapter.setSelectedIndex(p).also {
                // A search runs only when setSelectedIndex returns true for this position.
                if (it) {
                    gameTypeAdapter.getItem(p)?.also {
                        searchGameForType(it)
                    }
                }
            }
        }
        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewLeft.adapter = gameTypeAdapter
    }

    private fun initRightRecycler() {
        libraryGameAdapter = GameLibraryRightAdapter()
        libraryGameAdapter.setOnItemClickListener { a, v, p ->
            libraryGameAdapter.getItem(p)?.let {
                Logger.d("gameDetail 点击的item= $it")
                // Opens the detail screen by the game's gameID.
                GameDetailServiceProvider.toGameDetail(requireContext(), it.gameID)
            }
        }

        libraryGameHelper = QuickAdapterHelper.Builder(
            libraryGameAdapter
        )
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener{
                override fun onLoad() {
                    loadMoreSearchGame()
                }

                override fun onFailRetry() {
                    // A retry asks the view model which page to request again. A normal onLoad
                    // passes the default of -1.
                    val pageIndex = viewModel.getRetryPageCount()
                    loadMoreSearchGame(pageIndex)
                }

            }).build()

        binding.recyclerViewRight.layoutManager =  LinearLayoutManager(requireActivity())
        binding.recyclerViewRight.adapter = libraryGameHelper.adapter
    }

    /**
     * 游戏库显示更多的游戏
     */
    private fun loadMoreSearchGame(retryPageCount:Int = -1) {
        loadMoreJob = lifecycleScope.launch {
            // The error callback puts the footer into its Error state with the message, so the
            // footer can offer onFailRetry.
            viewModel.loadMoreGames(retryPageCount) {
                runBlocking(Dispatchers.Main) {
                    libraryGameHelper.trailingLoadState = LoadState.Error(Throwable(it))
                }
            }.collectLatest {
                if (!it.isNullOrEmpty()) {
                    libraryGameAdapter.addAll(it)
                }
                   // A page of exactly 10 keeps paging on. Any other size, for example 7, marks
                   // the end, so onLoad is not called again.
                   libraryGameHelper.trailingLoadState = LoadState.NotLoading(it.size != 10)
            }
        }
    }

    /**
     * 当前分类下的游戏列表
     */
    private fun searchGameForType(type: String) {

        // Clearing the list first removes the old type's games while the footer shows Loading.
        libraryGameAdapter.submitList(emptyList())
        libraryGameHelper.trailingLoadState = LoadState.Loading
        // Both jobs are cancelled before the new launch, so pages of the old type can't arrive
        // after this search.
        loadMoreJob?.cancel()
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchGames(type, "") {
                runBlocking(Dispatchers.Main) {
                    libraryGameHelper.trailingLoadState = LoadState.Error(Throwable(it))
                }
            }.collect {
                libraryGameAdapter.submitList(it)
                // This uses the same end-of-list rule as load-more: only a full page of 10 allows
                // more loading.
                libraryGameHelper.trailingLoadState = LoadState.NotLoading(it.size != 10)
            }
        }
    }


}
