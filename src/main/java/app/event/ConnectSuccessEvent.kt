/*
 * Event reporting a successful connection and which platform type connected.
 */
package app.event

import platform.PlatformType

data class ConnectSuccessEvent(
    val platformType: PlatformType,
)
