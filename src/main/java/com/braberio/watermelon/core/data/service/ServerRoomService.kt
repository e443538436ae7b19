/*
 * Routed service that resolves a RoomManager from the Hilt RoomProvider entry point in init, then
 * forwards close to reportUnexpect and logout to logout on that manager. Calling either method
 * before init throws, because the field is lateinit.
 */
package com.braberio.watermelon.core.data.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IServerRoomService

import app.provider.RoomProvider

import app.room.RoomManager

import dagger.hilt.EntryPoints

@Route(path = "/core_data/service/server_room")
class ServerRoomService : IServerRoomService {
    lateinit var serverRoomManage: RoomManager

    override fun init(context: Context?) {
        val applicationContext = context?.applicationContext ?: throw IllegalStateException()
        serverRoomManage = EntryPoints.get(applicationContext, RoomProvider::class.java).roomManager
    }

    override fun close() {
        serverRoomManage.reportUnexpect()
    }

    override fun logout() {
        serverRoomManage.logout()
    }
}
