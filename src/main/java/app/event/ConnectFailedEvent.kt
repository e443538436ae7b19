/*
 * Event carrying a text reason when a connection attempt fails.
 */
package app.event

data class ConnectFailedEvent(
    val reason: String,
)
