package com.application.hunting;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import app.injection.AppComponent;

/**
 * Keeps values such as the auth token and username in encrypted shared preferences, created once
 * per process on first use.
 */
public final class SecurePreferences {

    public static final SecurePreferences instance = new SecurePreferences();

    public SharedPreferences encryptedPrefs;

    /**
     * Initializes encrypted shared preferences on first use and returns them.
     */
    public synchronized SharedPreferences getEncryptedPrefs() {
        // The synchronized method ensures concurrent first calls create the encrypted preferences
        // only once.
        if (null == encryptedPrefs) {
            int i = EasyhuntApp.timeoutMillis;
            final Context context = AppComponent.getInstance().getContext();
            try {
                MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
                masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                // Key names use deterministic SIV so lookups by name still work, while values use
                // GCM.
                encryptedPrefs = EncryptedSharedPreferences.create(context, "secure_preferences",
                        masterKeyBuilder.build(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                // Any key or file setup failure is rethrown unchecked, so every later read or
                // write fails too.
                throw new RuntimeException(e);
            }


        }
        return encryptedPrefs;
    }

    /**
     * Saves a value for key into shared preferences.
     *
     * @param key   the string value, which represents a key in shared preferences
     * @param value the value to be saved into shared preferences
     */
    public void putString2(String key, String value) {
        getEncryptedPrefs().edit().putString(key, value).apply();
    }

    /**
     * Removes a key and its value from preferences
     *
     * @param key the key of key-value pair which should be removed
     */
    public void removeValue(String key) {
        getEncryptedPrefs().edit().remove(key).apply();
    }

    public String getString2(String key, String defaultValue) {
        return getEncryptedPrefs().getString(key, defaultValue);
    }

    /*
     * Saves the auth token together with its estimated expiration time.
     */
    public void saveAuthToken(String authToken) {
        putString2("X_AUTH_TOKEN", authToken);
        // The expiration is only an estimate, now plus foreverMillis, and lives in the plain
        // preferences that hasValidAuthToken reads.
        long tokenEstimatedExpTimeMillis = System.currentTimeMillis() + EasyhuntApp.foreverMillis;

        AppPreferences.getPreferences().edit()
                .putLong("xAuthTokenExpirationTime", tokenEstimatedExpTimeMillis).apply();
    }
}
