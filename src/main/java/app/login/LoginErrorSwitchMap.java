package app.login;

import com.application.hunting.network.error.EHAPIErrorType;

/**
 * Case numbers of the guest-code login errors, indexed by the error type's ordinal: 1 for an
 * account that already exists, 2 for a code the server does not accept, 0 for every other type.
 */
public final class LoginErrorSwitchMap {

    public static final int[] $SwitchMap$com$application$hunting$network$error$EHAPIErrorType =
            new int[EHAPIErrorType.values().length];

    static {
        $SwitchMap$com$application$hunting$network$error$EHAPIErrorType[
                EHAPIErrorType.DUPLICATE_GUEST_ACCOUNT_ERROR.ordinal()] = 1;
        $SwitchMap$com$application$hunting$network$error$EHAPIErrorType[
                EHAPIErrorType.INVALID_DATA_EXCEPTION.ordinal()] = 2;
    }

    private LoginErrorSwitchMap() {
    }
}
