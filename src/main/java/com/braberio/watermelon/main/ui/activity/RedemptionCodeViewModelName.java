/*
 * Returns the view model's qualified class name as a fixed literal.
 */
package com.braberio.watermelon.main.ui.activity;

public final class RedemptionCodeViewModelName {
  public static String getClassName() {
    return "com.braberio.watermelon.main.ui.activity.RedemptionCodeViewModel";
  }
}
