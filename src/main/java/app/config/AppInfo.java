package app.config;

/**
 * App information of an AppLog instance.
 */
public class AppInfo {
}
