/*
 * Builds the video quality choices, from standard definition up to Blu-ray, in a fresh list on
 * each call.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import app.zennorio.model.ScreenSettingForVip

/**
 *  描述：视频画质选择ViewModel
 */
class VideoQualityViewModel : ViewModel() {

    /**
     * 获取画质选项列表
     */
    fun getQualityOptions(): MutableList<ScreenSettingForVip> {
        val list: MutableList<ScreenSettingForVip> = java.util.ArrayList()
        // The second argument rises 500, 1500, 3000, 8000 across the four entries, and the third
        // is 1 in all of them.
        list.add(ScreenSettingForVip("标清", 500, 1))
        list.add(ScreenSettingForVip("高清", 1500, 1))
        list.add(ScreenSettingForVip("超清", 3000, 1))
        list.add(ScreenSettingForVip("蓝光", 8000, 1))
        return list
    }
}
