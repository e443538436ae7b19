package com.braberio.watermelon.main.ui.activity;

import o00o00o.OooOOOO_2;
import o00o00oo.OooOOO0_2;

public final class BindChannelViewModelKeyModule implements OooOOO0_2 {
  /**
   * Returns OooO0Oo applied to the BindChannelViewModel class name below.
   */
  public static String provide() {
    return OooOOOO_2.OooO0Oo(BindChannelViewModelName.getClassName());
  }
}
