package encryptor;

/**
 * Encrypts the SDK's request bodies; an AppConfig may bring its own (crypto.Encryptor), else the
 * instance makes a device-keyed one.
 */
public interface Encryptor {
}
