/*
 * Lazily creates one DefaultEventCache for each provider, using double-checked locking on the
 * volatile cache field. On first creation it also creates the AccountCache the cache is built
 * with, and binds a preset account to the new cache. The lock is on the class, so first creation
 * is serialized across all providers.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;

public class EventCacheProvider {

    public volatile EventCache cache;

    public AccountCache accountCache;
    public Account account;

    public EventCache getCache(EventContext engine, Context context, AppConfig config) {
        if (cache == null) {
            synchronized (EventCacheProvider.class) {
                if (cache == null) {
                    // The null-context check runs only on first creation, and later calls return
                    // the existing cache and ignore all three arguments.
                    if (context == null) {
                        throw new IllegalArgumentException("context == null");
                    }
                    if (accountCache == null) {
                        accountCache = new AccountCache(engine, context);
                    }
                    if (cache == null) {
                        cache = new DefaultEventCache(engine, context, config, accountCache);
                        if (account != null) {
                            ((DefaultEventCache) cache).bindAccount(account);
                        }
                    }
                }
            }
        }
        return cache;
    }
}
