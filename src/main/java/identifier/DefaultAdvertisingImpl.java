/*
 * Empty AdvertisingImplementation that AdvertisingSupport uses as its default.
 */
package identifier;

final class DefaultAdvertisingImpl implements AdvertisingImplementation {
    public DefaultAdvertisingImpl() {}
}
