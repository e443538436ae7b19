package com.braberio.watermelon.main.ui.activity_tab;

public final class ActivityTabViewModelClassName {
  /** Returns the class name (in canonical form) for this binding. */
  public static String getClassName() {
    // This literal serves as the key and must equal the view model's canonical class name.
    return "com.braberio.watermelon.main.ui.activity_tab.ActivityTabViewModel";
  }
}
