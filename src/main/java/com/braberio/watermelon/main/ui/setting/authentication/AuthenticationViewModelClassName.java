/*
 * Returns the fully qualified AuthenticationViewModel class name, which AuthenticationViewModelKey
 * hands out as its key.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

public final class AuthenticationViewModelClassName {

  public static String getClassName() {
    return "com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModel";
  }
}
