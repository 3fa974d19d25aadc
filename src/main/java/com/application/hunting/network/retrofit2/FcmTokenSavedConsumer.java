/*
 * Ignores its argument and sets fcmTokenSavedPref to true in AppPreferences.prefs through
 * PreferenceWriter.putBoolean2.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceWriter;

import java.util.function.Consumer;

public final class FcmTokenSavedConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        PreferenceWriter.putBoolean2(AppPreferences.prefs, "fcmTokenSavedPref", true);
    }
}
