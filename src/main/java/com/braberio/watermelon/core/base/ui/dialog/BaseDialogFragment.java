/*
 * Dialog fragment whose layout, theme, window setup and cancel or dismiss reactions come from an
 * optional DialogCallback, which configure stores together with the host FragmentActivity resolved
 * from a Context. Showing and dismissing are posted through ThreadUtils.runOnUiThread and act only
 * while that stored activity is alive, so configure has to be called before showByClassName,
 * showWithTag or dismiss. When no listener is set, each hook falls back to the DialogFragment
 * default. On tablets, onStart also caps the window width.
 */
package com.braberio.watermelon.core.base.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

import app.bar.DpUtils;
import app.bar.ScreenConfig;

public class BaseDialogFragment extends DialogFragment {

    protected FragmentActivity activity;
    protected DialogCallback listener;

    /**
     * Gives null when the Context leads to no Activity, or to one that is not a FragmentActivity
     * (with a logged warning), so configure can leave activity null.
     */
    private FragmentActivity toFragmentActivity(Context context) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            return null;
        }
        if (!(activity instanceof FragmentActivity)) {
            LogUtils.w(context+"not instanceof FragmentActivity");
            return null;
        }
        return (FragmentActivity) activity;
    }

    /**
     * dismissAllowingStateLoss lets dismissal go ahead even after the activity has saved its
     * state; nothing happens once the activity is no longer alive.
     */
    private void dismissSafely() {
        if (ActivityUtils.isActivityAlive(activity)) {
            super.dismissAllowingStateLoss();
        }
    }

    private void showSafely(String tag) {
        if (ActivityUtils.isActivityAlive(activity)) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // A fragment already registered under the same tag is removed first, so repeated shows
            // do not stack two dialogs under one tag.
            Fragment dialogFragment = fm.findFragmentByTag(tag);
            if (dialogFragment != null) {
                fm.beginTransaction().remove(dialogFragment).commit();
            }
            super.show(fm, tag);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Only tablets, as ScreenConfig decides, get resized; on other devices the dialog keeps
        // its own layout.
        if (!ScreenConfig.INSTANCE.isTablet(getContext())) {
            return;
        }
        // The width is ScreenConfig's max height converted from dp to px and capped at the screen
        // width, so a converted 900 px on an 800 px wide screen gives 800 px; the height stays as
        // already set.
        int width = DpUtils.INSTANCE.dpToPx(getContext(), ScreenConfig.INSTANCE.getMaxHeight(getContext()));

        window.setLayout(Math.min(width, getResources().getDisplayMetrics().widthPixels),
                window.getAttributes().height);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A listener replaces the super call here instead of adding to it.
        if (listener != null) {
            listener.onDialogViewCreated(this, view);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through ThreadUtils.runOnUiThread and does not run directly.
        ThreadUtils.runOnUiThread(this::dismissSafely);
    }

    @Override
    public int getTheme() {
        // A theme id of -1 from the listener means no override, and super.getTheme() is used.
        if (listener != null) {
            int theme = listener.getThemeResId();
            if (theme != -1) {
                return theme;
            }
        }
        return super.getTheme();
    }

    /**
     * Stores the activity that the show and dismiss paths check and the listener every hook
     * consults, and returns this for chaining.
     */
    public BaseDialogFragment configure(Context cxt, DialogCallback listener) {
        this.activity = toFragmentActivity(cxt);
        this.listener = listener;
        return this;
    }

    /**
     * The runtime class's simple name is the tag, so a second instance of the same subclass
     * replaces the first one shown.
     */
    public void showByClassName() {
        this.showWithTag(this.getClass().getSimpleName());
    }

    @SuppressLint("CommitTransaction")
    public void showWithTag(String tag) {
        ThreadUtils.runOnUiThread(()->showSafely(tag));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listener != null) {
            // attachToRoot is false because the dialog places the inflated view itself.
            return inflater.inflate(listener.getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (listener != null) {
            // The listener gets the window before the dialog is shown, so the settings it makes
            // apply from the first display.
            listener.configureWindow(window);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener runs after the superclass has handled the cancel; onDismiss keeps the same
        // order.
        if (listener != null) {
            listener.onDialogCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismiss(this);
        }
    }
}
