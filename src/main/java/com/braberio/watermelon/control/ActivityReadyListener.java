package com.braberio.watermelon.control;

/**
 * Callback that receives the PriviLioActivity instance once it reports ready.
 */
public interface ActivityReadyListener {
    void onActivityReady(PriviLioActivity activity);
}
