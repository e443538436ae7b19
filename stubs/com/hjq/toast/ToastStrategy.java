// Stand-in for com.hjq.toast.ToastStrategy of the Toaster library (com.github.getActivity:Toaster, JitPack only).
// The default strategy: shows each text as a short android.widget.Toast, replacing the one on screen.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastStrategy {

    private Application mApplication;
    private Toast mToast;

    public ToastStrategy() {}

    public void registerStrategy(Application application) {
        mApplication = application;
    }

    public void showToast(CharSequence text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mApplication, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
