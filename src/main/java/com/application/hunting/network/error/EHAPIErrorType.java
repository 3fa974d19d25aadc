/*
 * Pairs each kind of failed API request with two string resource ids, a title and a message, and
 * turns them into display text on demand through the shared TranslationManager. Several kinds
 * share a title resource; GENERIC_ERROR and UNEXPECTED_EXCEPTION_RESPONSE_ERROR share both ids, so
 * they show identical dialog text and differ only for the code that picks them.
 */
package com.application.hunting.network.error;

import com.application.hunting.R;

import app.strings.TranslationManager;

/**
 * Kind of a failed API request, with the translated title and message shown for it. The server's
 * exception names are mapped to these by ErrorTypeMapper2.
 */
public enum EHAPIErrorType {
    GENERIC_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    NETWORK_ERROR(R.string.error_network_title, R.string.error_network_message),
    SERVER_UNAVAILABLE_ERROR(R.string.error_server_unavailable_title, R.string.error_server_unavailable_message),
    /**
     * Shares its title with SERVER_UNAVAILABLE_ERROR but shows a different message, so the two can
     * be told apart only by the message line.
     */
    INTERNAL_SERVER_ERROR(R.string.error_server_unavailable_title, R.string.error_http_request_error_title),
    CANCELED_REQUEST_ERROR(R.string.error_generic_title, R.string.error_canceled_request),
    UNEXPECTED_EXCEPTION_RESPONSE_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    LOCAL_DB_ERROR(R.string.error_generic_title, R.string.error_local_db_message),
    NOT_IMPLEMENTED_YET_ERROR(R.string.error_generic_title, R.string.text_not_implemented_yet),
    INVALID_CREDENTIALS_ERROR(R.string.error_login_failed_title, R.string.error_invalid_credentials_message),
    UNAUTHORIZED_ERROR(R.string.error_unauthorized_title, R.string.error_unauthorized_message),
    KICKED_OUT_ERROR(R.string.error_kicked_out_title, R.string.error_kicked_out_message),
    APP_KILLED_ERROR(R.string.error_generic_title, R.string.error_app_killed_message),
    NOT_ONLINE_ERROR(R.string.error_offline_user_title, R.string.error_offline_user_message),
    NOT_HAVE_PERMISSION_ERROR(R.string.error_generic_title, R.string.error_not_have_permission_message),
    NON_PREMIUM_USER_ERROR(R.string.error_non_premium_user_title, R.string.error_non_premium_user_message),
    DUPLICATE_GUEST_ACCOUNT_ERROR(R.string.error_login_failed_title, R.string.error_login_with_guest_code_existing_user),
    DUPLICATE_ACCOUNT_EXCEPTION(R.string.error_generic_title, R.string.error_duplicate_account_message),
    SOCIAL_ACCOUNT_NOT_CONNECTED_EXCEPTION(R.string.error_generic_title, R.string.error_social_account_not_connected_message),
    INVALID_DATA_EXCEPTION(R.string.error_generic_title, R.string.error_invalid_data_message),
    NEED_ACTIVATION_EXCEPTION(R.string.error_generic_title, R.string.error_need_activation_message),
    ALREADY_MEMBER_EXCEPTION(R.string.error_generic_title, R.string.error_already_member_message);

    /**
     * Android string resource ids, fixed per constant; they become text only inside title() and
     * message().
     */
    private final int titleResId;
    private final int messageResId;

    EHAPIErrorType(int titleResId, int messageResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    /**
     * Title for an error dialog, in the current translation.
     */
    public String title() {
        // Translated at each call rather than at construction, so the text follows whatever
        // translation is current when the dialog is built.
        return TranslationManager.getInstance().translateResource(titleResId);
    }

    /**
     * Text describing the error, in the current translation.
     */
    public String message() {
        // Same lookup as title(), using the message id instead.
        return TranslationManager.getInstance().translateResource(messageResId);
    }
}
