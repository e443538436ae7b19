package com.braberio.watermelon;

import checks.ContextChecker;

import app.provider.ProviderHolder;
import app.provider.RoomProvider;

/**
 * Abstract; concrete subclasses must implement every combined interface method.
 */
public abstract class BaseViewHolder implements AppInjector, ProviderHolder, RoomProvider, ContextChecker.EntryPoint, dagger.hilt.android.internal.managers.OooO0O0_2.OooO0O0_3, injection.ComponentMarker {
}
