package app.config;

import app.core.DatabaseNames;
import app.core.ResultKt;

public final class LogFactory {

    /**
     * Returns {@link AppLogger} instance by id, null if the id is empty.
     */
    public static AppLogger getLogger(String customerId) {
        // An empty id returns null before any lookup, so callers must handle null.
        if (DatabaseNames.isEmpty(customerId)) {
            return null;
        }
        return ResultKt.findInstance(customerId);
    }

}
