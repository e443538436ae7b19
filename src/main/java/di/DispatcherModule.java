/*
 * Dagger factory whose get and static provide both return Dispatchers.IO. That dispatcher is
 * shared by the whole process, not created per call.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Factory for the dispatcher the repositories run their flows on.
 */
public final class DispatcherModule implements Factory<CoroutineDispatcher> {

    @Override
    public CoroutineDispatcher get() {
        return provide();
    }

    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
    }
}
