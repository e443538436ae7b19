package app.factory;

import app.connect.dao.DispatchStateStore;
import app.room.RoomManager;
import app.storage.TokenStore;
import dispatch.center.DispatchCenterManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for the dispatch center manager.
 */
public final class CombinedFactory implements Factory<DispatchCenterManager> {
    private final Provider<TokenStore> tokenManagerProvider;
    private final Provider<DispatchStateStore> dispatchStateStoreProvider;
    private final Provider<RoomManager> serverManagerProvider;

    public CombinedFactory(Provider<TokenStore> tokenManagerProvider, Provider<DispatchStateStore> dispatchStateStoreProvider, Provider<RoomManager> serverManagerProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.dispatchStateStoreProvider = dispatchStateStoreProvider;
        this.serverManagerProvider = serverManagerProvider;
    }

    @Override
    public DispatchCenterManager get() {
        return create(tokenManagerProvider.get(), dispatchStateStoreProvider.get(), serverManagerProvider.get());
    }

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
        return Preconditions.checkNotNullFromProvides(ManagerFactory.INSTANCE.createGameSessionManager(tokenManager, dispatchStateStore, serverManager));
    }
}
