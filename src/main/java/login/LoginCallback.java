package login;

/**
 * Marks a screen that receives the result of a third-party login (WeChat) and hands it on.
 */
public interface LoginCallback {
}
