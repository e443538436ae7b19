/*
 * Holds two control repositories and exposes use-detail data through a MutableLiveData. Nothing in
 * this class posts a value, so observers of useDetail see nothing until a caller sets one.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.BaseControlRepository
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.config.UseDetailData

/**
 * 描述：ViewModel for KaoPuYunFragment
 */
class KaoPuYunFragmentViewModel(private val kaoPuYunRepository: BaseControlRepository,private val remoteRepository: ControlRepository) : ViewModel() {

    private val _useDetail = MutableLiveData<UseDetailData>()
    val useDetail = _useDetail
}
