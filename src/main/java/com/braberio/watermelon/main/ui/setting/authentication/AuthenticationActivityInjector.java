/*
 * Lets the component inject AuthenticationActivity; Hilt_AuthenticationActivity casts its
 * component to this type.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

public interface AuthenticationActivityInjector {

  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
