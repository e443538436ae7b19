package app.binder;

import androidx.lifecycle.o00000_2;

import dagger.hilt.android.components.ViewModelComponent;
import app.owner.ComponentOwner;

public interface LifecycleBinder {

    ViewModelComponent getBinding();

    /**
     * Both bind methods return this binder type, so they can be chained.
     */
    LifecycleBinder bindOwner(ComponentOwner owner);

    LifecycleBinder bindLifecycle(o00000_2 registry);
}
