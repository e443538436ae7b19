/*
 * Declares the one injection entry point for HmcpFragment.
 */
package com.braberio.watermelon.control.ui.fragment.hmcp;

/**
 * Hilt_HmcpFragment casts its component to this type, then injects once.
 */
public interface HmcpComponent {
  void inject(HmcpFragment hmcpFragment);
}
