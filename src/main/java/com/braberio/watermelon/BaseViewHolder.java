/*
 * Defines the application-level component. It implements AppInjector, which Hilt_LePlayApp uses,
 * plus provider interfaces and the builder for activity-retained components.
 */
package com.braberio.watermelon;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.provider.ProviderHolder;
import app.provider.RoomProvider;

public abstract class BaseViewHolder implements AppInjector, ProviderHolder, RoomProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
