/*
 * Holds InstanceSource providers and offers three typed getters that cast what a provider returns:
 * a RequestQueue from dataProvider, the Context from contextProvider and an EventHub from
 * serviceProvider. A provider must be set before its getter is called, and an object of the wrong
 * type fails the cast.
 */
package app.injection;

import android.content.Context;

import network.RequestQueue;
import eventbus.EventHub;
import app.inject.InstanceSource;

public final class AppComponent2 {

    public InstanceSource queueProvider;
    public InstanceSource locationProvider;

    public InstanceSource contextProvider;
    public InstanceSource serviceProvider;
    public InstanceSource dataProvider;
    public InstanceSource repositoryProvider;

    public final RequestQueue getRepository() {
        return (RequestQueue) dataProvider.get();
    }

    public final Context getContext() {
        return (Context) contextProvider.get();
    }

    public final EventHub getServiceFactory() {
        return (EventHub) serviceProvider.get();
    }

}
