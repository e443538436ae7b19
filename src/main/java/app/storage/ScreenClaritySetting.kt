/*
 * Persists the screen clarity value in default MMKV under one key; reads return 10000 until a
 * value is set.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * 画面清晰度设置管理
 */
object ScreenClaritySetting {

    /**
     * 获取画面清晰度
     */
    fun getScreenClarity(): Int {
        return MMKV.defaultMMKV().decodeInt("screen_clarity", 10000)
    }

    /**
     * 设置画面清晰度
     */
    fun setScreenClarity(maxSize: Int) {
        MMKV.defaultMMKV().encode("screen_clarity", maxSize)
    }
}
