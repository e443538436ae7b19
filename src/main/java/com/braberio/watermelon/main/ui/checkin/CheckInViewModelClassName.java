/*
 * Returns the fully qualified CheckInViewModel class name as a fixed string.
 */
package com.braberio.watermelon.main.ui.checkin;

public final class CheckInViewModelClassName {
   public static String viewModelClassName() {
      return "com.braberio.watermelon.main.ui.checkin.CheckInViewModel";
   }
}
