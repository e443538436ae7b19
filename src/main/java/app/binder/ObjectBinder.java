package app.binder;

import app.binding.ObjectBinding;

public interface ObjectBinder {

    /**
     * Exposes the ObjectBinding; this interface offers no bind step of its own.
     */
    ObjectBinding getBinding();
}
