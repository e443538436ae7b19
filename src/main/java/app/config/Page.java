package app.config;

import org.json.JSONObject;

/**
 * An implementation describes one page through its path, title and extra JSON parameters.
 */
public interface Page {

    /**
     * The string that represents a page.
     *
     * @return page path
     */
    String path();

    /**
     * The page title.
     *
     * @return page title
     */
    String title();

    /**
     * The extra params of the page.
     *
     * @return params as JSONObject
     */
    JSONObject toJson();

}
