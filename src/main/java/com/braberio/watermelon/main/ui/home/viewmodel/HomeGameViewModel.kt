/*
 * Loads the home screen's banners, hot games, featured games and game list from GameRepository and
 * exposes each one as read-only LiveData. refresh starts all four loads. Each load runs in its own
 * viewModelScope coroutine, which collects a repository flow into a small collector class. That
 * collector writes every emitted list into the matching private MutableLiveData. Each request also
 * passes an error handler object that only logs the message.
 */
package com.braberio.watermelon.main.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.GameRepository
import com.braberio.watermelon.core.model.game.BannerBean
import com.braberio.watermelon.core.model.game.GameItem
import com.braberio.watermelon.core.model.game.HotGameBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger

class HomeGameViewModel(
    private val homeRepository: GameRepository
) : ViewModel() {

    private val _banners = MutableLiveData<List<BannerBean>>()
    /**
     * Upcast so observers can only read; writes go through the nested collectors, which can reach
     * the private _banners.
     */
    val banners = _banners as LiveData<List<BannerBean>>

    private val _hotGames = MutableLiveData<List<HotGameBean>>()
    val hotGames = _hotGames as LiveData<List<HotGameBean>>

    private val _gameItems = MutableLiveData<List<GameItem>>()
    val gameItems = _gameItems as LiveData<List<GameItem>>

    private val _featuredGames = MutableLiveData<List<HotGameBean>>()
    val featuredGames = _featuredGames as LiveData<List<HotGameBean>>

    /**
     * Calling again starts fresh collections beside any still running, so each LiveData holds
     * whichever list was emitted last.
     */
    fun refresh() {
        loadBanners()
        loadGames()
    }

    private fun loadBanners() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher and flows emit in the collector's
            // context, so setting value here happens on the main thread.
            homeRepository.getBanners(BannerErrorHandler).collect(BannerCollector(this@HomeGameViewModel))
        }
    }

    private fun loadGames() {

        // Hot games
        viewModelScope.launch {
            homeRepository.getHotGames(HotGamesErrorHandler)
                .collect(HotGamesCollector(this@HomeGameViewModel))
        }

        // Runs concurrently with the hot-games load; neither waits for the other or shares state.
        viewModelScope.launch {
            homeRepository.getFeaturedHotGames(FeaturedGamesErrorHandler)
                .collect(FeaturedGamesCollector(this@HomeGameViewModel))
        }

        // New games
        viewModelScope.launch {
            homeRepository.getGameList(GameItemsErrorHandler)
                .collect(GameItemsCollector(this@HomeGameViewModel))
        }
    }

    /**
     * Function object handed to the repository; it only logs and never touches the LiveData.
     */
    private object BannerErrorHandler : (String) -> Unit {
        override fun invoke(msg: String) {
            Logger.d("getBanner error: $msg")
        }
    }

    /**
     * Keeps a reference to the ViewModel so each emission replaces the whole private list.
     */
    private class BannerCollector(
        private val model : HomeGameViewModel) : FlowCollector<List<BannerBean>> {
        override suspend fun emit(value: List<BannerBean>) {
            model._banners.value = value

        }

    }

    private object HotGamesErrorHandler : (String) -> Unit {
        override fun invoke(msg: String) {
            Logger.d("_hotGames error: $msg")
        }
    }

    private class HotGamesCollector(
        private val model : HomeGameViewModel) : FlowCollector<List<HotGameBean>> {
        override suspend fun emit(value: List<HotGameBean>) {
            model._hotGames.value = value
        }
    }

    private object FeaturedGamesErrorHandler : (String) -> Unit {
        override fun invoke(msg: String) {
            Logger.d("_hotGames error: $msg")
        }
    }

    private class FeaturedGamesCollector(
        private val model : HomeGameViewModel) : FlowCollector<List<HotGameBean>> {
        override suspend fun emit(value: List<HotGameBean>) {
            model._featuredGames.value = value
        }
    }

    private object GameItemsErrorHandler : (String) -> Unit {
        override fun invoke(msg: String) {
            Logger.d("getNew error: $msg")
        }
    }

    /**
     * Same pattern as the other collectors, writing into _gameItems.
     */
    private class GameItemsCollector(
        private val model : HomeGameViewModel) : FlowCollector<List<GameItem>> {
        override suspend fun emit(value: List<GameItem>) {
             model._gameItems.value = value
        }
    }
}
