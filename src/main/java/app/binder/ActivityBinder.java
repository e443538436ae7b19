package app.binder;

import android.app.Activity;

import app.binding.ActivityBinding;

public interface ActivityBinder {

    ActivityBinding getBinding();

    /**
     * Returns an ActivityBinder, so calls can be chained after binding.
     */
    ActivityBinder bind(Activity activity);
}
