/*
 * Lets the component inject AccountCancelActivity; Hilt_AccountCancelActivity casts its component
 * to this type.
 */
package com.braberio.watermelon.main.ui.setting.logout;

public interface AccountCancelActivityInjector {

  void injectAccountCancelActivity(AccountCancelActivity accountCancelActivity);
}
