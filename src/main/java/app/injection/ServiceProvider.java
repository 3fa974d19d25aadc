package app.injection;

import app.inject.InstanceSource;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiClient;

/**
 * Returns the shared ApiClient held in EasyhuntApp.syncManager on every call rather than
 * building a new one.
 */
public final class ServiceProvider implements InstanceSource {

    @Override
    public final Object get() {
        ApiClient dataManager = EasyhuntApp.syncManager;
        java.util.Objects.requireNonNull(dataManager);
        return dataManager;
    }

}
