package com.braberio.watermelon.main.ui.mine;

/**
 * Injector for {@link MineFragment}.
 */
public interface MineFragmentComponent {
  /**
   * Gets the fragment that ComponentLookup finds, cast to MineFragment.
   */
  void inject(MineFragment mInject);
}
