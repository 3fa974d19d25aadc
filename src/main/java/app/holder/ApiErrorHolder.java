/*
 * Immutable wrapper holding a single EHAPIError, fixed at construction.
 */
package app.holder;

import com.application.hunting.network.error.EHAPIError;

public final class ApiErrorHolder
{
    public final EHAPIError error;

    public ApiErrorHolder(EHAPIError ehapierror)
    {
        error = ehapierror;
    }
}
