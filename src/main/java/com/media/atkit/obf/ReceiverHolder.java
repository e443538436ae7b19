/*
 * Holds one ConnectivityReceiver shared by all users, created when this class is first loaded.
 */
package com.media.atkit.obf;

public abstract class ReceiverHolder {
    public static final ConnectivityReceiver RECEIVER = new ConnectivityReceiver();
}
