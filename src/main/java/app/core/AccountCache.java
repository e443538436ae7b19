/*
 * Stores string user data on an Android account through AccountManager, keeping it in the pending
 * map until an account is known. Before setAccount, every put and get uses only that map. After
 * it, puts write straight to AccountManager and drop the key from pending, while gets check
 * pending first and then AccountManager. setAccount posts one task that copies all pending entries
 * to the account and clears the map, under the same lock that puts use. List values are stored as
 * one newline-joined string, and failures are logged or swallowed instead of thrown.
 */
package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountCache extends UserDataStore {

    /**
     * Used here only for its logger when an AccountManager call fails.
     */
    public final EventContext eventContext;
    public final AccountManager accountManager;

    // holds user data until an account is set
    public final ConcurrentHashMap<String, String> pending = new ConcurrentHashMap<>();

    /**
     * Stays null until setAccount gets a non-null account, and a null value routes puts and gets
     * to the pending map.
     */
    public Account account;

    public AccountCache(EventContext eventContext, Context context) {
        this.eventContext = eventContext;

        accountManager = AccountManager.get(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void removeUserData(String key) {
        // The key is dropped from pending first, so the flush task can't later write back a
        // buffered value. Passing null to setUserData clears the stored value, and fallback is
        // cleared too when it is set.
        pending.remove(key);
        try {
            if (account != null && accountManager != null) {
                accountManager.setUserData(account, key, null);
            }
        } catch (Throwable ignored) {
        }
        if (fallback != null) fallback.removeUserData(key);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void putUserData(String key, String value) {
        // The pending map is a ConcurrentHashMap, so a null key or value here throws
        // NullPointerException. The null check below applies only once an account exists.
        if (account == null) {
            pending.put(key, value);
            return;
        }
        if (key != null && value != null) {
            try {
                // The lock is shared with the flush task in setAccount. Either the flush has
                // already emptied pending, or it runs after this key is removed, so a stale
                // buffered value never overwrites the new one.
                synchronized (pending) {
                    pending.remove(key);
                    accountManager.setUserData(account, key, value);
                }
            } catch (Throwable th) {
                eventContext.logger.warnTaggedThrowable(Collections.singletonList("AccountCacheHelper"),
                        "Set user data failed", th);
            }
        }
    }

    @Override
    public void putUserDataList(String key, String[] list) {
        if (key != null && list != null) {
            // For example, {"a","b"} is stored as "a\nb". A null key or array is ignored.
            putUserData(key, TextUtils.join("\n", list));
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getUserData(String key) {
        if (account == null) {
            return pending.get(key);
        }
        try {
            // Until the posted flush runs, the newest value can exist only in pending, so pending
            // takes priority over AccountManager.
            String pendingValue = pending.get(key);
            if (pendingValue != null) {
                return pendingValue;
            }
            return accountManager.getUserData(account, key);
        } catch (Throwable th) {
            eventContext.logger.warnTaggedThrowable(Collections.singletonList("AccountCacheHelper"),
                    "Get user data failed", th);
            return null;
        }
    }

    @Override
    public String[] getUserDataList(String key) {
        String value = getUserData(key);
        // A null or empty value gives null, not an empty array. String.split drops trailing empty
        // parts, so "a\nb\n" reads back as ["a","b"].
        return TextUtils.isEmpty(value) ? null : value.split("\n");
    }

    @SuppressLint("MissingPermission")
    public void setAccount(final Account account) {
        // A null account is ignored, and any earlier account stays in place.
        if (account == null) {
            return;
        }
        // The account is assigned before the post, so later puts go straight to AccountManager
        // and drop any pending value for their key.
        this.account = account;
        if (pending.size() <= 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (pending) {
                        // This is checked again under the lock because puts made after the account
                        // was assigned may already have removed every entry.
                        if (pending.size() <= 0 || accountManager == null) {
                            return;
                        }
                        for (Map.Entry<String, String> entry : pending.entrySet()) {
                            if (entry == null) {
                                continue;
                            }
                            // The task writes to the account passed to this call, not to the
                            // field, so a later setAccount doesn't redirect it.
                            accountManager.setUserData(account, entry.getKey(), entry.getValue());
                        }
                        // If setUserData throws partway, the exception skips this clear. The
                        // entries then stay pending and getUserData keeps returning them.
                        pending.clear();
                    }
                } catch (Throwable th) {
                    eventContext.logger.warnTaggedThrowable(Collections.singletonList("AccountCacheHelper"),
                            "Set account failed", th);
                }
            }
        });
    }

}
