package com.braberio.watermelon.main.ui.home

/**
 * 主题模式
 */
enum class ThemeMode {
    /**
     * Only two modes exist, so anything not DARK is LIGHT.
     */
    LIGHT,  // 亮色
    DARK    // 暗色
}
