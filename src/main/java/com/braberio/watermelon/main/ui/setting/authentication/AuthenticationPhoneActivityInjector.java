/*
 * Lets the component inject AuthenticationPhoneActivity; its Hilt_ base casts the component to
 * this type.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

public interface AuthenticationPhoneActivityInjector {

  void injectAuthenticationPhoneActivity(
    AuthenticationPhoneActivity authenticationPhoneActivity);
}
