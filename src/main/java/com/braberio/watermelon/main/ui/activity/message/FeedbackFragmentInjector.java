/*
 * Declares the single method through which a component injects FeedbackFragment's dependencies.
 */
package com.braberio.watermelon.main.ui.activity.message;

public interface FeedbackFragmentInjector {
  /**
   * Generated component implements this. Hilt_FeedbackFragment casts to it for injection.
   */
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
