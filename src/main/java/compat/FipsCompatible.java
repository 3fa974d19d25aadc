package compat;

/**
 * Marks a holder of a FIPS compatibility level for algorithms. It declares no members.
 */
public interface FipsCompatible {
}
