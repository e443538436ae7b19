package app.binder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ObjectBinder {

    /**
     * Exposes the ActivityRetainedComponent; this interface offers no bind step of its own.
     */
    ActivityRetainedComponent getBinding();
}
