/*
 * Opens game detail through a singleton. The first access injects gameDetailService through
 * ARouter. Both overloads end in the same String call.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IGameDetailService

@Keep
object GameDetailServiceProvider {
    @Autowired(name = "/game_detail/service/home")
    lateinit var gameDetailService: IGameDetailService

    init {
        // ARouter must be initialized before this object is first touched.
        ARouter.getInstance().inject(this)
    }

    fun toGameDetail(context: Context, gameId: String) {
        // gameId is passed through unchanged. The Int overload feeds this method.
        gameDetailService.toGameDetail(context, gameId)
    }

    /** The home feed rows hold the numeric game id. */
    fun toGameDetail(context: Context, gameId: Int) = toGameDetail(context, gameId.toString())


}
