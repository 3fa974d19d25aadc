/*
 * Models an error body as a wrapper around one details object that holds the exception name,
 * message and status code, all as strings. EHAPIError.getCauseString reads the message from here.
 */
package com.application.hunting.network.model;

public class ErrorResponse {
    /**
     * Created with the wrapper and never replaced, so getError never returns null.
     */
    private ErrorDetails error = new ErrorDetails();

    public ErrorResponse(String exceptionName, String errorMessage, String statusCode) {
        ErrorDetails.setException(error, exceptionName);
        ErrorDetails.setErrorMessage(error, errorMessage);
        ErrorDetails.setStatusCode(error, statusCode);
    }

    public final ErrorDetails getError() {
        return error;
    }

    @Override
    public final String toString() {
        return "Error: " + error.toString();
    }

    public static class ErrorDetails {
        private String errorMessage;
        private String exception;
        private String statusCode;

        /**
         * Setters are static and take the target details, so the outer constructor fills its own
         * instance through them.
         */
        public static void setErrorMessage(ErrorDetails details, String errorMessage) {
            details.errorMessage = errorMessage;
        }

        public static void setException(ErrorDetails details, String exception) {
            details.exception = exception;
        }

        public static void setStatusCode(ErrorDetails details, String statusCode) {
            details.statusCode = statusCode;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        public final String getException() {
            return exception;
        }

        @Override
        public final String toString() {
            return "Exception: " + exception + " | Error Message: " + errorMessage + " | Status Code: " + statusCode;
        }
    }
}
