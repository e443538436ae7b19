/*
 * Contract that a Hilt component implements to inject dependencies into a FeedbackActivity.
 */
package com.braberio.watermelon.main.ui.feedback;

public interface FeedbackInjector {
   void injectFeedbackActivity(FeedbackActivity activity);
}
