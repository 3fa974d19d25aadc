/*
 * Mutable holder for one API error value, which starts as null.
 */
package app.errors2;

import com.application.hunting.network.error.EHAPIError;

public final class ErrorHolder {
	public EHAPIError error;
}
