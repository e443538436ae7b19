/*
 * Registers an ARouter service that opens the game detail screen for a given context and game id.
 */
package com.braberio.watermelon.detail.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IGameDetailService
import com.braberio.watermelon.detail.GameDetailActivity

@Route(path = "/game_detail/service/home")
internal class GameDetailService : IGameDetailService {

    override fun toGameDetail(context: Context, gameId: String) {
        GameDetailActivity.start(context, gameId)
    }

    /**
     * Needs no setup, so the passed context is ignored.
     */
    override fun init(context: Context?) = Unit

}
