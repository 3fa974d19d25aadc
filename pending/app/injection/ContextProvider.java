package app.injection;

import android.content.Context;

import app.inject.InstanceSource;

import com.application.hunting.EasyhuntApp;
import com.google.common.collect.m2_2;

/**
 * Returns the context stored in EasyhuntApp.appContext on every call.
 */
public final class ContextProvider implements InstanceSource {

    @Override
    public final Object get(){
        Context context = EasyhuntApp.appContext;
        m2_2.a(context);
        return context;
    }

}
