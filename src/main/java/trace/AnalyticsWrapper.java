/*
 * Each interface method assumes a different delegate type. Bundles are logged through an
 * AnalyticsConnector with fixed origin and event strings. Instance lookups go to a
 * ProviderInstanceFactory with no provider. Clicks ignore the delegate and post an AddDogEvent on
 * the app event bus. LogcatReaderThread casts the same delegate to TraceBuffer, and a wrong type
 * fails with ClassCastException only in the call that needs it.
 */
package trace;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.inject.Deferred;

import com.application.hunting.EasyhuntApp;

import dogevents.AddDogEvent;
import app.ui.handlers.ViewClickListener;

import crypto.InstanceFactory;
import crypto.ProviderInstanceFactory;

import events.BundleListener;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Holds a single delegate and forwards each interface call to it.
 */
public final class AnalyticsWrapper implements InstanceFactory, BundleListener, ViewClickListener {
    
    public final Object delegate;

    public AnalyticsWrapper(Object object) {
        this.delegate = object;
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((AnalyticsConnector) this.delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public Object getInstance(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((ProviderInstanceFactory) this.delegate).getInstance(str, null);
    }

    @Override
    public void onClick(View view) {
        EasyhuntApp.eventBus.post(new AddDogEvent());
    }
}
