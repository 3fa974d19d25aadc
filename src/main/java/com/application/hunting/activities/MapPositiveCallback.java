/*
 * Starts hunting through MapActivity's static startHunting when the user gives a SimpleDialog the
 * positive answer.
 */
package com.application.hunting.activities;

import com.application.hunting.dialogs.SimpleDialog;

import java.io.Serializable;

public final class MapPositiveCallback implements SimpleDialog.PositiveCallback, Serializable {
    @Override
    public final void onPositiveAnswer() {
        MapActivity.startHunting();
    }
}
