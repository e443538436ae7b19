/*
 * Lets the component inject AccountCancelResultActivity; its Hilt_ base casts the component to
 * this type.
 */
package com.braberio.watermelon.main.ui.setting.logout;

public interface AccountCancelResultActivityInjector {

  void injectAccountCancelResultActivity(
    AccountCancelResultActivity accountCancelResultActivity);
}
