/*
 * Hands a GameDetailViewModel.ViewModelFactory to a GameDetailActivity through its
 * setViewModelFactory.
 */
package com.braberio.watermelon.detail;

public final class GameDetailBridge {
    public static void attachCallback(
            GameDetailActivity activity,
            GameDetailViewModel.ViewModelFactory factory) {
        activity.setViewModelFactory(factory);
    }
}
