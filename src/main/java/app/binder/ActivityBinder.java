/*
 * Declares binding an Activity and getting a Hilt ActivityComponent.
 */
package app.binder;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityBinder {

    ActivityComponent getBinding();

    ActivityBinder bind(Activity activity);
}
