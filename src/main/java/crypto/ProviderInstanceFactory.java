package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes a security engine instance for an algorithm name from the given provider; a null provider
 * means the default provider lookup.
 */
public interface ProviderInstanceFactory {

    Object getInstance(String algorithm, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException;
}
