/*
 * Pairs an event name with its message text; both are read-only.
 */
package app.event

class EventPayload(
    val event: String,
    val eventMessage: String,
)
