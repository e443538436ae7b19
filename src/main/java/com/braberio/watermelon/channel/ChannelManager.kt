/*
 * Answers channel questions from one process-wide instance. The channel id is read again on every
 * access, and the two switches return fixed values.
 */
package com.braberio.watermelon.channel

import app.channel.ChannelUtils
import com.blankj.utilcode.util.Utils

/**
 * The app's distribution channel: the packaging channel read by [ChannelUtils], and the
 * per-channel switches the queue screen asks for.
 */
class ChannelManager private constructor() {

    /**
     * The field and getInstance both give Java callers a static way to reach the single instance.
     */
    companion object {
        @JvmField
        val instance = ChannelManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /** The packaging channel, "" when the APK carries none. */
    val currentChannelId: String
        get() = ChannelUtils.getChannel(Utils.getApp())

    /**
     * Returns the same value as currentChannelId and reads it again on each call.
     */
    fun getChannel(): String = currentChannelId

    /** No channel here is a fast-play channel, so the queue's fast-play button runs its normal flow. */
    fun isFastPlayChannel(): Boolean = false

    /** Ads are on for every channel. */
    fun isAdDisabled(): Boolean = false
}
