/*
 * Lets the component inject AboutUsActivity; Hilt_AboutUsActivity casts its component to this
 * type.
 */
package com.braberio.watermelon.main.ui.setting.about;

public interface AboutUsActivityInjector {

  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
