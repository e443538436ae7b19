/*
 * Supplies the CheckInViewModel class name, passed through a null check, both through static
 * viewModelKey and as a Dagger Factory value.
 */
package com.braberio.watermelon.main.ui.checkin;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CheckInViewModelKeyProvider implements Factory {
   public static String viewModelKey() {
      return Preconditions.checkNotNullFromProvides(CheckInViewModelClassName.viewModelClassName());
   }

   @Override
   public Object get() {
      return viewModelKey();
   }
}
