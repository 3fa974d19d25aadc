package com.application.hunting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: the device's Firebase messaging service, which Robolectric does not have (there is
 * no Google Play services and no Firebase project here). The app asks it for the push token at
 * login; this hands out {@link #TOKEN}. Installed for every test in robolectric.properties.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    /** The push token the device would get from the messaging service. */
    public static final String TOKEN = "test-device-messaging-token";

    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() throws ReflectiveOperationException {
        if (instance == null) {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            instance = (FirebaseMessaging) unsafe.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, FirebaseMessaging.class);
            // No constructor ran, so the shadow that answers getToken is attached by hand.
            Field shadow = FirebaseMessaging.class.getDeclaredField("__robo_data__");
            shadow.setAccessible(true);
            shadow.set(instance, new ShadowFirebaseMessaging());
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
