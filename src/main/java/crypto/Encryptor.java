package crypto;

/**
 * Encryptor set on an AppConfig; it replaces the instance's own.
 */
public interface Encryptor extends encryptor.Encryptor {
}
