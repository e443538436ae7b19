/*
 * Holds one settable kind that starts at 0.
 */
package event

/**
 * Posted by the web page's "mission" command; kind 1 sends the user back to the home tab
 * (MainActivity), the page is closed afterwards.
 */
class MissionEvent {
    var kind: Int = 0
}
