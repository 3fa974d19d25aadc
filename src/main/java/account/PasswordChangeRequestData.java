package account;

/**
 * Body of the password change request: the current password and the new one typed twice.
 */
public class PasswordChangeRequestData {

    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public PasswordChangeRequestData(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public final String getOldPassword() {
        return oldPassword;
    }

    public final String getNewPassword() {
        return newPassword;
    }

    public final String getConfirmPassword() {
        return confirmPassword;
    }
}
