/*
 * Holds one shared snapshot of language and locale settings and sends it as an analytics event.
 * report() refreshes the time zone, current language, its config level and system locale. It then
 * logs the object and records it under LANGUAGE_REPORT_ID, with its JSON form as the payload.
 * updateIsPlayBy211 returns the same instance, so callers can chain report() after it.
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class LanguageReport {
  private static final String TAG = "LanguageReport";

  public final String versionName = "master-6.4.9-5c28a8ea";
  public final HashSet<String> supportedLanguageConfigSet =  Language.getSupportedLanguageConfigSet();

  /**
   * The short, non-daylight name is rendered with Locale.US, so the text does not change with the
   * device locale.
   */
  public  String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);

  public  String language = Language.getCurrentLanguage().getConfig();

  public int languageConfigLevel = Language.getCurrentLanguageConfigLevel();

  public final String sdkDefaultLanguage = Language.getDefaultLanguage().getConfig();

  public String systemLanguage = Locale.getDefault().toString();
  public boolean isPlayBy211 = true;
  public static final String LANGUAGE_REPORT_ID = "15488";

  private static LanguageReport sInstance = new LanguageReport();
  private LanguageReport() {

  }

  public static LanguageReport getInstance() {
    return sInstance;
  }

  /**
   * The mutable fields are re-read here because values captured when the singleton was built may
   * be stale.
   */
  public void report() {
    timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
    language = Language.getCurrentLanguage().getConfig();
    languageConfigLevel = Language.getCurrentLanguageConfigLevel();
    systemLanguage = Locale.getDefault().toString();
    LogUtils.d(TAG, "report " + this);
    CountlyUtil.recordEvent(LANGUAGE_REPORT_ID, this.toString());
  }

  @Override public String toString() {
    return JsonUtil.toJsonString(this);
  }

  public LanguageReport updateIsPlayBy211(boolean isPlayBy211) {
    this.isPlayBy211 = isPlayBy211;
    return this;
  }
}
