/*
 * Member-injection contract: Hilt_LePlayApp casts its generated component to this interface and
 * passes itself in.
 */
package com.braberio.watermelon;

public interface AppInjector {
    void inject(LePlayApp application);
}
