package com.application.hunting.dialogs;

import java.io.Serializable;

/**
 * An action run when the user answers a dialog positively. It is serializable so that the
 * dialog's callbacks can be kept in its saved state.
 */
public interface PositiveCallback extends Serializable {

    void onPositiveAnswer();
}
