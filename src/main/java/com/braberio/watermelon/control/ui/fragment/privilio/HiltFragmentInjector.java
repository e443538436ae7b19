package com.braberio.watermelon.control.ui.fragment.privilio;

/**
 * Injects members into an {@link PriviLioFragment}.
 */
public interface HiltFragmentInjector {

    /**
     * inject() casts generatedComponent() to this type.
     */
    void injectFragment(PriviLioFragment fragment);
}
