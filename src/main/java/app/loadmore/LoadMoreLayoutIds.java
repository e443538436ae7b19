package app.loadmore;

/**
 * Layout resource ids of the load-more views.
 */
public final class LoadMoreLayoutIds {

    /**
     * Not final, so the values are read at run time, not inlined.
     */
    public static int brvah_leading_load_more = 2131427424;
    public static int brvah_trailing_load_more = 2131427425;
}
