package app.factory;

import app.connect.dao.DispatchStateStore;
import app.room.RoomManager;
import app.storage.TokenStore;
import dispatch.center.DispatchCenterManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Factory for the dispatch center manager.
 */
public final class CombinedFactory implements Factory {

    /**
     * Provides the dispatch center manager.
     * @param tokenManager token store
     * @param dispatchStateStore dispatch state store
     * @param serverManager room manager
     * @return the dispatch center manager
     */
    public static DispatchCenterManager create(TokenStore tokenManager, DispatchStateStore dispatchStateStore, RoomManager serverManager) {
        // Runs last: it needs the RoomManager from MappedFactory.create. Arguments go to
        // ManagerFactory.instance in the order token store, state store, room manager. Callers get
        // whatever Preconditions.checkNotNullFromProvides returns for the built manager.
        return Preconditions.checkNotNullFromProvides(ManagerFactory.instance.createGameSessionManager(tokenManager, dispatchStateStore, serverManager));
    }
}
