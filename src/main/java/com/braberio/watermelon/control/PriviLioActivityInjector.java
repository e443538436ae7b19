/*
 * Lets Hilt_PriviLioActivity inject a PriviLioActivity through its generated component.
 */
package com.braberio.watermelon.control;

public interface PriviLioActivityInjector {
    void injectActivity(PriviLioActivity priviLioActivity);
}
