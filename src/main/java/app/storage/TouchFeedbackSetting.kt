/*
 * Persists the touch feedback flag in default MMKV; reads return true until it is set otherwise.
 */
package app.storage

import com.tencent.mmkv.MMKV

object TouchFeedbackSetting {
    var isTouchFeedback: Boolean
        get() = MMKV.defaultMMKV().decodeBool("touch_feedback", true)
        set(value) {
            MMKV.defaultMMKV().encode("touch_feedback", value)
        }
}
