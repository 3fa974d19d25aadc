/*
 * Mutable pair of Long ids; both are null until callers assign them.
 */
package app.model.ids;

public final class IdPair {
   public Long firstId;
   public Long secondId;
}
