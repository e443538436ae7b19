/*
 * Keeps the tag, keyword and page of the current game search, so later page loads reuse them.
 */
package com.braberio.watermelon.main.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.GameRepository2
import com.braberio.watermelon.core.model.game.GameInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Game library tab: the game types on the left and the paged games of the chosen type on the right.
 * A search starts again at page 1; loadMoreGames asks for the next page, or for the page given on
 * a retry. A page that failed is remembered for the retry.
 */
@HiltViewModel
class GameLibraryViewModel @Inject constructor(
    private val repository: GameRepository2
) : ViewModel() {

    private var currentTag: String = ""
    private var currentKeyword: String = ""
    private var currentPage = 1
    /**
     * The page whose request last reported an error. It starts at 1 and is not reset by a new
     * search.
     */
    private var retryPageCount = 1

    fun getGameTypes(onError: (String) -> Unit): Flow<List<String>> = repository.getTags(onError)

    fun searchGames(tag: String, keyword: String, onError: (String) -> Unit): Flow<List<GameInfo>> {
        currentTag = tag
        currentKeyword = keyword
        currentPage = 1
        return loadPage(1, onError)
    }

    /**
     * The parameter shadows the field: -1 asks for currentPage + 1, while 0 or more loads that
     * page. For example, after page 3 loads, a call gives 4; if 4 fails,
     * loadMoreGames(getRetryPageCount()) asks for 4 again.
     */
    fun loadMoreGames(retryPageCount: Int = -1, onError: (String) -> Unit): Flow<List<GameInfo>> {
        val page = if (retryPageCount >= 0) retryPageCount else currentPage + 1
        return loadPage(page, onError)
    }

    fun getRetryPageCount(): Int = retryPageCount

    /**
     * currentPage moves only when a list arrives, so a failed page does not advance it; a null
     * list becomes an empty one.
     */
    private fun loadPage(page: Int, onError: (String) -> Unit): Flow<List<GameInfo>> =
        repository.getGameList(currentTag, currentKeyword, page) { message ->
            retryPageCount = page
            onError(message)
        }.map { list ->
            currentPage = page
            list ?: emptyList()
        }
}
