/*
 * Removes one ConnectionListener from the receiver's listeners and unregisters the shared receiver
 * from the app context. Comparing sizes before and after means unregistering happens only when
 * that removal takes the count from one to zero.
 */
package com.media.atkit.obf;

public final class ListenerRemover implements Runnable {
    public final ConnectivityReceiver owner;

    public final ConnectionListener listener;

    public ListenerRemover(ConnectivityReceiver owner, ConnectionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        final int oldSize = owner.listeners.size();
        owner.listeners.remove(listener);
        if (oldSize == 1 && owner.listeners.size() == 0) {
            RobustLogger.getContext().unregisterReceiver(ReceiverHolder.RECEIVER);
        }
    }
}
