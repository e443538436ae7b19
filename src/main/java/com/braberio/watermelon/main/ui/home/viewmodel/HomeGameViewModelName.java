package com.braberio.watermelon.main.ui.home.viewmodel;

public final class HomeGameViewModelName {
  /**
   * Returns the fully-qualified class name of the view model.
   */
  public static String getClassName() {
    // The Key class builds its lookup key from this exact string, so it must stay equal to the
    // view model's real class name.
    return "com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModel";
  }
}
