package com.braberio.watermelon.main.ui.home;

/**
 * Contract that a Hilt component implements to inject dependencies into a HomeGameFragment.
 */
public interface HiltHomeFragmentInjector {
   void injectHomeFragment(HomeGameFragment fragment);
}
