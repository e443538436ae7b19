/*
 * Fills IServerRoomServiceProvider.serverRoomService with the provider that ARouter resolves for
 * /core_data/service/server_room, cast to IServerRoomService.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.braberio.watermelon.core.common.service.IServerRoomService

class `IServerRoomServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // This cast smart-casts target so its field can be assigned. Any other type throws
        // ClassCastException.
        val substitute = target as IServerRoomServiceProvider
        // A null or mistyped navigation result makes this cast throw.
        target.serverRoomService = ARouter.getInstance().build("/core_data/service/server_room")
            .navigation() as IServerRoomService
    }
}
