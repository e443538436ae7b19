package app.resource;

/**
 * Holds two view id values as public, non-final static ints.
 */
public final class ViewIds {
    public static int et_login_code = 2131165374;
    public static int et_cursor = 2131165373;
}
