package com.braberio.watermelon.main.ui.activity.message;

public final class MessageCenterViewModelClassName {
  /** Returns the class name (in canonical form) for this binding. */
  public static String getClassName() {
    // This literal is the binding's key and must equal the view model's canonical class name.
    return "com.braberio.watermelon.main.ui.activity.message.MessageCenterViewModel";
  }
}
