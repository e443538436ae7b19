/*
 * Holds one key's position, size, shape, scan code and press behaviour as mutable fields with
 * defaults, so an instance can be built empty; toString renders it as JSON.
 */
package com.obnodex.keyboard.model

import com.google.gson.Gson

data class BukayunKeyboardData(
    var continuousFrequency: Float = 0f,
    var height: Float = 0f, //高
    var isContinuous: Boolean = false,
    var isFling: Boolean = false,
    var isLongPress: Boolean = false,
    var isRound: Boolean = false, //是否圆形
    var keyType: Int = 0,
    var leftMargin: Float = 0f, //左间距
    var rockType: Int = 0,
    var scanCode: Int = 0, //键盘码
    var size: Int = 0,
    var topMargin: Float = 0f,  //顶部间距
    var width: Float = 0f, //宽
    var keyboardDescription: String = "" // 键盘描述
) {
    /**
     * 重写toString
     * 说明： 输出为JSON字符串
     */
    override fun toString(): String {
        // A new Gson per call serializes every declared field.
        return Gson().toJson(this)
    }
}
