/*
 * Source of OAID values: reports whether it is supported and delivers results through a callback.
 */
package app.oaid;

public interface OaidSupplier {
    boolean isSupported();

    void request(OaidCallback callback);
}
