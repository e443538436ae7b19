/*
 * A player token paired with a device id; ControlInfoUtils matches entries by the token.
 */
package com.media.atkit.beans;

/**
 * One player's control power in a shared session, as the service reports it.
 */
public class ControlInfo {
    public String playerToken;
    public int deviceID;
}
