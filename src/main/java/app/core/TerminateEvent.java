/*
 * Terminate event with CustomEvent's body; its key, "terminate", is what differs.
 */
package app.core;

/**
 * Terminate event of a session.
 */
public class TerminateEvent extends CustomEvent {

    @Override
    public String getEventKey() {
        return "terminate";
    }
}
