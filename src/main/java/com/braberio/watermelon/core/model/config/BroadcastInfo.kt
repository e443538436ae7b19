package com.braberio.watermelon.core.model.config

/**
 * The announcement shown in the home marquee. id is the announcement id as text, compared with
 * the ids the user has closed.
 */
data class BroadcastInfo(val id: String, val content: String)
