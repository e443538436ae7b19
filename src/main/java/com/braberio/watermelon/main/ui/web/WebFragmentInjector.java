/*
 * Lets the fragment component inject dependencies into a WebFragment.
 */
package com.braberio.watermelon.main.ui.web;

public interface WebFragmentInjector {

    void injectWebFragment(WebFragment webFragment);

}
