/*
 * Supplies the FeedbackViewModel class name, passed through a null check, both through static
 * viewModelKey and as a Dagger Factory value.
 */
package com.braberio.watermelon.main.ui.feedback;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FeedbackViewModelKeyProvider implements Factory {
   public static String viewModelKey() {
      return Preconditions.checkNotNullFromProvides(FeedbackViewModelClassName.viewModelClassName());
   }

   @Override
   public Object get() {
      return viewModelKey();
   }
}
