/*
 * Page event with CustomEvent's body; its key, "page", is what differs.
 */
package app.core;

/**
 * Page view event.
 */
public class PageEvent extends CustomEvent {

    @Override
    public String getEventKey() {
        return "page";
    }
}
