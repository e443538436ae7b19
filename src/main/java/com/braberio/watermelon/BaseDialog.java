/*
 * Defines the ViewModel-scoped component, which exposes the factories HiltViewModelFactory uses to
 * create view models.
 */
package com.braberio.watermelon;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class BaseDialog implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
