/*
 * Maps a parsed ErrorResponse to an EHAPIErrorType by matching the exception name in its error
 * object against a fixed set of strings. ApiServiceConfig creates it and hands it out as the error
 * mapper for ApiService. A null name, or any name not listed, maps to
 * UNEXPECTED_EXCEPTION_RESPONSE_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.ErrorResponse;

public final class ErrorTypeMapper2 extends ErrorTypeMapper {
    @Override
    public final EHAPIErrorType mapError(Object o) {
        ErrorResponse errorResponse;
        errorResponse = (ErrorResponse) o;
        EHAPIErrorType eHAPIErrorType = EHAPIErrorType.GENERIC_ERROR;
        // If getError() returns null, this line throws NullPointerException before any mapping
        // happens.
        String type = errorResponse.getError().getException();
        if (type != null) {
            // A String switch compares with equals, so matching is exact and case-sensitive;
            // "notonlineexception" falls through to UNEXPECTED_EXCEPTION_RESPONSE_ERROR.
            switch (type) {
                case "InvalidUsernameOrPasswordException":
                    return EHAPIErrorType.INVALID_CREDENTIALS_ERROR;
                case "KickedOutException":
                    return EHAPIErrorType.KICKED_OUT_ERROR;
                case "DuplicateGuestAccountException":
                    return EHAPIErrorType.DUPLICATE_GUEST_ACCOUNT_ERROR;
                case "NotOnlineException":
                    return EHAPIErrorType.NOT_ONLINE_ERROR;
                case "NotHavePermissionException":
                    return EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR;
                // NotFoundTeamException and FreeUserNotAllowedException both map to
                // NON_PREMIUM_USER_ERROR, so callers cannot tell the two apart by type.
                case "NotFoundTeamException":
                    return EHAPIErrorType.NON_PREMIUM_USER_ERROR;
                case "DuplicateAccountException":
                    return EHAPIErrorType.DUPLICATE_ACCOUNT_EXCEPTION;
                case "SocialAccountNotConnectedException":
                    return EHAPIErrorType.SOCIAL_ACCOUNT_NOT_CONNECTED_EXCEPTION;
                case "InvalidDataException":
                    return EHAPIErrorType.INVALID_DATA_EXCEPTION;
                case "UnathorizedException":
                    return EHAPIErrorType.UNAUTHORIZED_ERROR;
                case "NeedActivationException":
                    return EHAPIErrorType.NEED_ACTIVATION_EXCEPTION;
                case "FreeUserNotAllowedException":
                    return EHAPIErrorType.NON_PREMIUM_USER_ERROR;
                case "AlreadyMemberException":
                    return EHAPIErrorType.ALREADY_MEMBER_EXCEPTION;
            }
        }
        return EHAPIErrorType.UNEXPECTED_EXCEPTION_RESPONSE_ERROR;
    }
}
