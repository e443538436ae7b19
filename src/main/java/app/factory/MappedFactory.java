/*
 * Builds a RoomManager from a token store, a user manager and a dispatch state store. get() pulls
 * one value from each injected provider on every call and hands them to the static create, which
 * asks ManagerFactory.INSTANCE.createServerRoomManager for the manager and returns it through
 * Preconditions.checkNotNullFromProvides.
 */
package app.factory;

import app.connect.dao.DispatchStateStore;
import app.room.RoomManager;
import app.storage.TokenStore;
import app.storage.UserManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for the room manager.
 */
public final class MappedFactory implements Factory<RoomManager> {
    private final Provider<TokenStore> tokenManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DispatchStateStore> dispatchStateStoreProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get() runs.
     */
    public MappedFactory(Provider<TokenStore> tokenManagerProvider, Provider<UserManager> userManagerProvider, Provider<DispatchStateStore> dispatchStateStoreProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.dispatchStateStoreProvider = dispatchStateStoreProvider;
    }

    @Override
    public RoomManager get() {
        // Arguments must stay in create's order: token store, user manager, then dispatch state
        // store.
        return create(tokenManagerProvider.get(), userManagerProvider.get(), dispatchStateStoreProvider.get());
    }

    /**
     * Provides the room manager.
     * @param tokenManager token store
     * @param userManager user manager
     * @param dispatchStateStore dispatch state store
     * @return the room manager
     */
    public static RoomManager create(TokenStore tokenManager, UserManager userManager, DispatchStateStore dispatchStateStore) {
        return Preconditions.checkNotNullFromProvides(ManagerFactory.INSTANCE.createServerRoomManager(tokenManager, userManager, dispatchStateStore));
    }
}
