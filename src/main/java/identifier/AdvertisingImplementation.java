package identifier;

/**
 * Implementation behind AdvertisingSupport.
 */
interface AdvertisingImplementation {
}
