/*
 * Launch event with CustomEvent's body; its key, "launch", is what differs.
 */
package app.core;

/**
 * Launch event of a session.
 */
public class DefinitionMode extends CustomEvent {

    @Override
    public String getEventKey() {
        return "launch";
    }
}
