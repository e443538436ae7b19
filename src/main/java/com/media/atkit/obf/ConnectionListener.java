/*
 * Callback contract told when a connection comes up, with its details, and when it drops.
 */
package com.media.atkit.obf;

public interface ConnectionListener {

    void onConnected(ConnectionInfo info);

    void onDisconnected();
}
