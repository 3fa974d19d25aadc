/*
 * Holds one mutable API error type, set and read directly through its public field.
 */
package app.errors;

import com.application.hunting.network.error.EHAPIErrorType;

public final class ErrorTypeHolder {

    public EHAPIErrorType errorType;
}
