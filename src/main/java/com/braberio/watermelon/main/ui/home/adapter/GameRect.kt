package com.braberio.watermelon.main.ui.home.adapter

import com.braberio.watermelon.core.model.SpareadRecords

/**
 * A record of the type-11 ranking banner with the banner page it is shown on; the rank number is
 * counted from the page.
 */
data class GameRect(val page: Int, val records: SpareadRecords?)
