/*
 * Implemented by the component so it can inject an OperationSettingsDialogFragment.
 */
package com.braberio.watermelon.control.ui.fragment;

public interface OperationSettingsDialogFragmentInjector {
  void inject(OperationSettingsDialogFragment operationSettingsDialogFragment);
}
