package com.braberio.watermelon.main.ui.home;

/**
 * Contract that a Hilt component implements to inject dependencies into a HomeFragment.
 */
public interface HiltHomeChildFragmentInjector {
   void injectHomeChildFragment(HomeFragment fragment);
}
