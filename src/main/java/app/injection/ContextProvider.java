/*
 * Returns the application context stored in EasyhuntApp.appContext on each call, throwing
 * NullPointerException if it has not been set.
 */
package app.injection;

import android.content.Context;

import app.inject.InstanceSource;

import com.application.hunting.EasyhuntApp;

public final class ContextProvider implements InstanceSource {

    @Override
    public final Object get(){
        Context context = EasyhuntApp.appContext;
        java.util.Objects.requireNonNull(context);
        return context;
    }

}
