// Stand-in for the app's REST server, in memory: an error answer (HTTP status plus the
// exception name and message the app's error mapper reads).
package server;

/**
 * A failed request. The body sent is {"error":{"exception":..., "errorMessage":..., "statusCode":...}},
 * the shape of the app's ErrorResponse; the exception names are those ErrorTypeMapper2 knows.
 */
public final class ApiError extends RuntimeException {
    public final int status;
    public final String exception;

    public ApiError(int status, String exception, String message) {
        super(message);
        this.status = status;
        this.exception = exception;
    }

    static ApiError invalidData(String message) {
        return new ApiError(400, "InvalidDataException", message);
    }

    static ApiError unauthorized() {
        // The app's mapper spells it this way.
        return new ApiError(401, "UnathorizedException", "Missing or unknown X-Auth-Token");
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "NotFoundException", message);
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, "NotHavePermissionException", message);
    }
}
