package app.oaid;

/**
 * OAID failure listener.
 */
public interface OaidFailureListener {
    /**
     * With no abstract method, this interface cannot be implemented by a lambda.
     */
    default void onFailure(String reason, Exception exception) {
        // Default no-op implementation.
    }
}
