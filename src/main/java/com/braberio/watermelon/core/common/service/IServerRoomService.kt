package com.braberio.watermelon.core.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 服务器房间 组件服务
 */
interface IServerRoomService : IProvider {
    /**
     * 关闭房间
     */
    fun close()

    /**
     * 退出登录
     */
    fun logout()
}
