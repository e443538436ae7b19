/*
 * Declares the one injection entry point for PriviLioFragment.
 */
package com.braberio.watermelon.control.ui.fragment.privilio;

/**
 * Hilt_PriviLioFragment casts its component to this type, then injects once.
 */
public interface PriviLioComponent {
  void inject(PriviLioFragment priviLioFragment);
}
