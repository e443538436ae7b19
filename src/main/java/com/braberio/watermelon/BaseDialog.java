package com.braberio.watermelon;

import components.LifecycleBinding;

import entrypoints.FactoryEntryPoints;

/**
 * Abstract, so the combined interfaces' methods fall to concrete subclasses.
 */
public abstract class BaseDialog implements LifecycleBinding, FactoryEntryPoints.LifecycleEntryPoint, injection.ComponentMarker {
}
