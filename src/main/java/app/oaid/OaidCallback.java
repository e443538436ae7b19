/*
 * Receives an OAID result: either the identifier string or a failure exception.
 */
package app.oaid;

public interface OaidCallback {
    void onSuccess(String oaid);

    void onError(Exception error);
}
