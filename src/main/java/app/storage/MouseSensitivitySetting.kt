/*
 * Stores the mouse sensitivity level as an Int in default MMKV under one key, reading 10 when
 * nothing is saved.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * 鼠标模式灵敏度设置管理
 */
object MouseSensitivitySetting {

    /**
     * 鼠标灵敏度缩放值
     */
    private val sensitivityLevels: List<Float> =
        listOf(0.7f, 0.8f,0.9f, 1.0f, 1.1f,1.2f,1.3f)

    /**
     * 获取鼠标灵敏度等级
     */
    fun getMouseSensitivity(): Int {
        return MMKV.defaultMMKV().decodeInt("mouse_sensitivity_new", 10)
    }

    /**
     * 设置鼠标灵敏度等级
     */
    fun setMouseSensitivity(level: Int) {
        // Writes any level as given, with no range check.
        MMKV.defaultMMKV().encode("mouse_sensitivity_new", level)
    }
}
