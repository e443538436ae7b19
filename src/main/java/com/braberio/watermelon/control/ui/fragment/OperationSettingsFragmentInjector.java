/*
 * Declares the one injection entry point for OperationSettingsFragment.
 */
package com.braberio.watermelon.control.ui.fragment;

/**
 * Hilt_OperationSettingsFragment casts its component to this type, then injects once.
 */
public interface OperationSettingsFragmentInjector {
  void inject(OperationSettingsFragment operationSettingsFragment);
}
