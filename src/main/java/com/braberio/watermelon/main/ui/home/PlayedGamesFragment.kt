/*
 * Shows the user's played games in a grid with one entry per game, newest first. On each resume
 * with a stored token, it cancels any running load and collects the view model's record flow. Each
 * emitted list is reduced to the latest record per gameID, sorted by descending startTime and
 * submitted to the adapter, while fetch errors appear as toasts. The collector needs the adapter
 * that setupRecyclerView creates, and onDestroyView stops collection and detaches it.
 */
package com.braberio.watermelon.main.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.home.adapter.MineNewPlayAdapter
import app.storage.TokenStore
import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.main.databinding.FragmentPlayedGamesBinding
import com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.hjq.toast.Toaster
import decoration.GridSpacingItemDecoration

/**
 * 已玩游戏Fragment
 */
class PlayedGamesFragment : HiltHomeSubFragment<FragmentPlayedGamesBinding>() {

    private val viewModelDelegate by viewModels<MineFragmentViewModel>()

    private lateinit var playedGamesAdapter: MineNewPlayAdapter

    /**
     * Holds the current load so that a later resume cancels it instead of running two collections
     * against one adapter.
     */
    private var refreshJob: Job? = null

    companion object {
        fun newInstance(): PlayedGamesFragment {
            return PlayedGamesFragment()
        }
    }

    override fun onBindingReady() {
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops collection so no list reaches the adapter after the view is gone, then unhooks the
        // adapter from the RecyclerView.
        refreshJob?.cancel()
        refreshJob = null
        binding.recyclerViewPlayedGames.adapter = null
    }

    private fun refreshData() {
        // With no stored token nothing is fetched, so the grid keeps whatever it last showed.
        if (TokenStore.instance.getTokenInfo().isNullOrEmpty()) return
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            viewModelDelegate.fetchGameRecords(ErrorLogger::logError)
                .collect(RecordsCollector(this@PlayedGamesFragment))
        }
    }

    private class RecordsCollector(
        private val fragment: PlayedGamesFragment
    ) : FlowCollector<List<GameRecord>> {
        /**
         * An empty emission clears the grid rather than leaving stale entries.
         */
        override suspend fun emit(value: List<GameRecord>) {
            if (value.isNotEmpty()) {
                val filtered = fragment.latestRecordsPerGame(value)
                fragment.playedGamesAdapter.submitList(filtered)
            } else {
                fragment.playedGamesAdapter.submitList(emptyList())
            }
        }
    }

    private object ErrorLogger {
        fun logError(msg: String) {
            Toaster.show(msg)
        }
    }

    /**
     * Example: records A@5, A@9 and B@7 group into A:[5,9] and B:[7]. This keeps A@9 and B@7,
     * already ordered newest first.
     */
    private fun latestRecordsPerGame(records: List<GameRecord>): List<GameRecord> {
        val grouped = records.groupBy { it.gameID }
        return grouped.values
            .map { list -> list.maxByOrNull { it.startTime } ?: list.last() }
            .sortedWith(GameStartTimeComparator())
    }

    private class GameStartTimeComparator : Comparator<GameRecord> {
        override fun compare(o1: GameRecord, o2: GameRecord): Int {
            // The swapped arguments put the larger startTime first, giving a descending order.
            return compareValues(o2.startTime, o1.startTime)
        }
    }

    private fun setupRecyclerView() {
        val isTablet = ScreenConfig.isTablet(requireContext())
        // The same span count goes to the spacing decoration, so the 8dp gaps match the grid's
        // columns.
        val spanCount = if (isTablet) 4 else 3

        val layoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
        binding.recyclerViewPlayedGames.layoutManager = layoutManager
        binding.recyclerViewPlayedGames.setHasFixedSize(true)

        playedGamesAdapter = MineNewPlayAdapter()
        binding.recyclerViewPlayedGames.adapter = playedGamesAdapter

        // 添加间距
        val spacing = DpUtils.dpToPx(requireContext(), 8f)
        binding.recyclerViewPlayedGames.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing)
        )
    }

}
