package com.braberio.watermelon.main.ui.activity.message;

public interface MessageListFragmentInjector {
  /**
   * Generated component implements this. Hilt_MessageListFragment casts to it for injection.
   */
  void injectListFragment(FeedbackFragment feedbackFragment);
}
