/*
 * Lets the activity component inject members into a RedemptionCodeActivity instance.
 */
package com.braberio.watermelon.main.ui.activity;

public interface RedemptionCodeActivityInjector {
  void injectRedemptionCodeActivity(RedemptionCodeActivity redemptionCodeActivity);
}
