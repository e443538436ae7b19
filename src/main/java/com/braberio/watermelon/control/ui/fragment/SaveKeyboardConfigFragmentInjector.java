/*
 * The contract the fragment component must meet to inject SaveKeyboardConfigFragment.
 */
package com.braberio.watermelon.control.ui.fragment;

public interface SaveKeyboardConfigFragmentInjector {
  void inject(SaveKeyboardConfigFragment saveKeyboardConfigFragment);
}
