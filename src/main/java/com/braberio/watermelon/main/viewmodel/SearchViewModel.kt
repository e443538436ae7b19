/*
 * Holds the name, keyword and page of the current game search between calls.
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
 * Game search: a search starts again at page 1 and remembers its name and keyword; loadMoreGames
 * asks for the next page of the same search.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: GameRepository2
) : ViewModel() {

    private var currentName: String = ""
    /**
     * Null until the first search or updateKeyword; loadPage sends an empty string in that case.
     */
    private var currentKeyword: String? = null
    private var currentPage = 1

    fun searchGames(name: String, keyword: String, onError: (String) -> Unit): Flow<List<GameInfo>> {
        currentName = name
        currentKeyword = keyword
        currentPage = 1
        return loadPage(1, onError)
    }

    fun loadMoreGames(onError: (String) -> Unit): Flow<List<GameInfo>> =
        loadPage(currentPage + 1, onError)

    fun currentKeyword(): String? = currentKeyword

    /**
     * Changes the keyword used by the next loadMoreGames without resetting the page, so paging
     * continues from the current page under the new keyword.
     */
    fun updateKeyword(keyword: String) {
        currentKeyword = keyword
    }

    /**
     * currentPage advances only when the repository emits, so a failed load leaves it unchanged; a
     * null list becomes an empty one.
     */
    private fun loadPage(page: Int, onError: (String) -> Unit): Flow<List<GameInfo>> =
        repository.searchGames(currentName, currentKeyword ?: "", page, onError).map { list ->
            currentPage = page
            list ?: emptyList()
        }
}
