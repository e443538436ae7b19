/*
 * Contract that a Hilt component implements to inject dependencies into a CheckInActivity.
 */
package com.braberio.watermelon.main.ui.checkin;

public interface CheckInInjector {
   void injectCheckInActivity(CheckInActivity activity);
}
