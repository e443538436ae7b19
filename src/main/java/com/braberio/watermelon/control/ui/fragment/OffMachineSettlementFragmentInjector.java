/*
 * The type the fragment component is cast to for injecting OffMachineSettlementFragment.
 */
package com.braberio.watermelon.control.ui.fragment;

public interface OffMachineSettlementFragmentInjector {
  void inject(OffMachineSettlementFragment offMachineSettlementFragment);
}
