/*
 * Immutable wrapper around one Long key, which may be null.
 */
package dao;

public final class EntityKey {
    public final Long key;

    public EntityKey(Long key) {
        this.key = key;
    }
}
