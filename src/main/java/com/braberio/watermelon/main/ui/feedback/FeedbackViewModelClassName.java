/*
 * Returns the fully qualified FeedbackViewModel class name as a fixed string.
 */
package com.braberio.watermelon.main.ui.feedback;

public final class FeedbackViewModelClassName {
   public static String viewModelClassName() {
      return "com.braberio.watermelon.main.ui.feedback.FeedbackViewModel";
   }
}
