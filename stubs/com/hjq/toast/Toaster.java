// Stand-in for com.hjq.toast.Toaster of the Toaster library (com.github.getActivity:Toaster, JitPack only, not on Maven Central).
// Only the members the app calls; shows a plain android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class Toaster {

    private static Application sApplication;
    private static ToastStrategy sStrategy;
    private static boolean sDebugMode;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
        if (sStrategy == null) {
            setStrategy(new ToastStrategy());
        }
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void setStrategy(ToastStrategy strategy) {
        sStrategy = strategy;
        if (sApplication != null) {
            strategy.registerStrategy(sApplication);
        }
    }

    public static void show(int id) {
        // Before init this stub returns without showing anything, while Toaster throws
        // IllegalStateException when it is used before init.
        if (sApplication == null) {
            return;
        }
        show(sApplication.getResources().getText(id));
    }

    public static void show(CharSequence text) {
        if (sApplication == null || sStrategy == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sStrategy.showToast(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> sStrategy.showToast(text));
        }
    }
}
