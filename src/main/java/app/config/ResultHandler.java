package app.config;

/**
 * Result listener.
 */
public interface ResultHandler {

    /**
     * Result passed to the listener.
     */
    final class Result {

        /**
         * The raw data in string format.
         */
        public final String data;

        /**
         * Both the field and String are immutable, so a Result never changes after it is built.
         */
        public Result(String data) {
            this.data = data;
        }

    }

    /**
     * Callback for results.
     *
     * @param result the result
     */
    void onResult(final Result result);

}
