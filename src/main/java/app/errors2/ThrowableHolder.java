/*
 * Immutable wrapper holding one Throwable set at construction.
 */
package app.errors2;

public final class ThrowableHolder {
	public final Throwable cause;
	
	public ThrowableHolder(Throwable th) {
		cause = th;
	}
}
