/*
 * Encryptor tied to the instance's DeviceProviderImpl, which it keeps as given for its whole life.
 */
package app.core;

import encryptor.Encryptor;

/**
 * The instance's own encryptor, used when the config brings none.
 */
public class DeviceProvider implements Encryptor {

    public final DeviceProviderImpl provider;

    public DeviceProvider(DeviceProviderImpl provider) {
        this.provider = provider;
    }
}
