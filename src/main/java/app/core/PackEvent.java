/*
 * Pack event with CustomEvent's body; its key, "packV2", is what differs.
 */
package app.core;

/**
 * A pack of events sent in one request.
 */
public class PackEvent extends CustomEvent {

    @Override
    public String getEventKey() {
        return "packV2";
    }
}
