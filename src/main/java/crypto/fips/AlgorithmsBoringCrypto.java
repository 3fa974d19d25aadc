/*
 * Publishes Tink's ALGORITHM_REQUIRES_BORINGCRYPTO value as a shared constant, so callers can
 * declare that an algorithm needs BoringCrypto for FIPS.
 */
package crypto.fips;

import compat.FipsCompatible;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

/**
 * Algorithms that require BoringCrypto to be FIPS-compatible.
 */
public final class AlgorithmsBoringCrypto implements FipsCompatible {
  public static final AlgorithmFipsCompatibility BORINGCRYPTO_REQUIRED =
      AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
