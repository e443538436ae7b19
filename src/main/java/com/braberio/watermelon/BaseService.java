/*
 * Defines the activity-retained component, from which activities build their components and obtain
 * the retained lifecycle.
 */
package com.braberio.watermelon;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class BaseService implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
