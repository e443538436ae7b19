/*
 * Lets the activity component inject members into a SearchActivity instance.
 */
package com.braberio.watermelon.main.ui.activity;

public interface SearchActivityInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
