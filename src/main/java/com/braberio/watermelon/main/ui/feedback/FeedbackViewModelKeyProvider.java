package com.braberio.watermelon.main.ui.feedback;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class FeedbackViewModelKeyProvider implements ClassNameProvider {
   /**
    * The key comes from the class name string, not from a class reference.
    */
   public static String viewModelKey() {
      return ServiceLocator.keyOf(FeedbackViewModelClassName.viewModelClassName());
   }
}
