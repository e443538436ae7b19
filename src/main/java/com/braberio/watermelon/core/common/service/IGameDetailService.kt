package com.braberio.watermelon.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 游戏详情页服务
 */
interface IGameDetailService : IProvider {
    /**
     * @param context 上下文
     * @param gameId 游戏id
     */
    fun toGameDetail(context: Context, gameId: String)
}
