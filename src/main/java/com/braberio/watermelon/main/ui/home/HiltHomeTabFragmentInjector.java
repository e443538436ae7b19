package com.braberio.watermelon.main.ui.home;

/**
 * Contract that a Hilt component implements to inject dependencies into a GameLibraryFragment.
 */
public interface HiltHomeTabFragmentInjector {
   void injectHomeTabFragment(GameLibraryFragment fragment);
}
