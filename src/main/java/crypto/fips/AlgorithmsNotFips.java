/*
 * Publishes Tink's ALGORITHM_NOT_FIPS value as a shared constant for declaring algorithms that are
 * not FIPS-compatible.
 */
package crypto.fips;

import compat.FipsCompatible;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

/**
 * Algorithms that are not FIPS-compatible.
 */
public final class AlgorithmsNotFips implements FipsCompatible {
  public static final AlgorithmFipsCompatibility NOT_FIPS_COMPATIBILITY =
      AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
