/*
 * Mutable box for one API error; it stays null until assigned.
 */
package app.network.errors;

import com.application.hunting.network.error.EHAPIError;

public final class ErrorHolder {

    public EHAPIError error;

    public ErrorHolder() {
    }

}
