/*
 * Keeps a fixed reference to its AppLogInstance, set once by the constructor.
 */
package app.core;

/**
 * Gives the device data an AppLog instance's encryptor keys on.
 */
public class DeviceProviderImpl {

    public final AppLogInstance appLog;

    public DeviceProviderImpl(AppLogInstance appLog) {
        this.appLog = appLog;
    }
}
