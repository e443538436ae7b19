package com.braberio.watermelon.main.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of MainActivity; the screen keeps no state of its own beyond its pages.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: GameRepository
) : ViewModel()
