/*
 * Mutable box for one Long id, null until a caller assigns it.
 */
package app.calendar.model;

public final class IdHolder {
    public Long id;

    public IdHolder() {
        super();
    }
}
