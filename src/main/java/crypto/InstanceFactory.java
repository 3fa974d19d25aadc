package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes a security engine instance (cipher, key agreement, ...) for an algorithm name, using the
 * default provider lookup.
 */
public interface InstanceFactory {

    Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
