/*
 * Hilt_GameDetailActivity casts its generated component to this type to inject a
 * GameDetailActivity.
 */
package com.braberio.watermelon.detail;

public interface GameDetailInjector {
    void injectGameDetail(GameDetailActivity activity);
}
