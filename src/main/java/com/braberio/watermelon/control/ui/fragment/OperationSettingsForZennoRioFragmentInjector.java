package com.braberio.watermelon.control.ui.fragment;

/**
 * Hilt_OperationSettingsForZennoRioFragment casts its component to this type, then injects once.
 */
public interface OperationSettingsForZennoRioFragmentInjector {
  void inject(OperationSettingsForZennoRioFragment operationSettingsForZennoRioFragment);
}
