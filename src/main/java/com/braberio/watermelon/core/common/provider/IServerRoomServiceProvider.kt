/*
 * Holds the server room service in a singleton. ARouter injects it when the object is first
 * accessed, and close and logout forward to it unchanged.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IServerRoomService

@Keep
object IServerRoomServiceProvider {

    @Autowired(name = "/core_data/service/server_room")
    lateinit var serverRoomService: IServerRoomService

    init {
        // ARouter must be initialized first, or serverRoomService stays unset and the calls below
        // throw.
        ARouter.getInstance().inject(this)
    }

    /**
     * 关闭
     */
    fun close(){
        serverRoomService.close()
    }

    /**
     * 退出登录
     */
    fun logout(){
        serverRoomService.logout()
    }
}
