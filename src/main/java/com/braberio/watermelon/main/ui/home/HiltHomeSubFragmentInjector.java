package com.braberio.watermelon.main.ui.home;

/**
 * Contract that a Hilt component implements to inject dependencies into a PlayedGamesFragment.
 */
public interface HiltHomeSubFragmentInjector {
   void injectHomeSubFragment(PlayedGamesFragment fragment);
}
