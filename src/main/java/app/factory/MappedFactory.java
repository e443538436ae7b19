package app.factory;

import app.connect.dao.DispatchStateStore;
import app.room.RoomManager;
import app.storage.TokenStore;
import app.storage.UserManager;
import locator.ServiceLocator;
import provider.ClassNameProvider;

/**
 * Factory for the room manager.
 */
public final class MappedFactory implements ClassNameProvider {

    /**
     * Provides the room manager.
     * @param tokenManager token store
     * @param userManager user manager
     * @param dispatchStateStore dispatch state store
     * @return the room manager
     */
    public static RoomManager create(TokenStore tokenManager, UserManager userManager, DispatchStateStore dispatchStateStore) {
        // Needs the token store from BaseFactory and the user manager from DefaultFactory, so both
        // are built first. Its result is then an input to CombinedFactory.create.
        return ServiceLocator.locate(ManagerFactory.instance.createServerRoomManager(tokenManager, userManager, dispatchStateStore));
    }
}
