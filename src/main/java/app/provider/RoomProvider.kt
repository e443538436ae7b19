/*
 * Gives implementers a RoomManager through one read-only property.
 */
package app.provider

import app.room.RoomManager

interface RoomProvider {
    val roomManager: RoomManager
}
