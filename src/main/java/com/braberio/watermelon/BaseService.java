package com.braberio.watermelon;

import components.ObjectBinding;

/**
 * Abstract, so the combined interfaces' methods fall to concrete subclasses.
 */
public abstract class BaseService implements ObjectBinding, dagger.hilt.android.internal.managers.OooO00o_2.OooO00o_3, dagger.hilt.android.internal.managers.OooO0O0_2.OooO0o_2, injection.ComponentMarker {
}
