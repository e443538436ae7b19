package com.braberio.watermelon.main.ui.checkin;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class CheckInViewModelKeyProvider implements ClassNameProvider {
   /**
    * The key comes from the class name string, not from a class reference.
    */
   public static String viewModelKey() {
      return ServiceLocator.keyOf(CheckInViewModelClassName.viewModelClassName());
   }
}
