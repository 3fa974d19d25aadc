/*
 * Handles an API error in one of two ways, picked by the variant given at construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import app.dogs.LoginRequiredEvent;
import app.hunting.background.LocationTimers;

import java.util.function.Consumer;

public final class ErrorHandlerConsumer implements Consumer {
    public final int variant;

    public ErrorHandlerConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            // Variant 0 treats the error as requiring a new login: it stops the dogs timer and
            // then posts LoginRequiredEvent.
            case 0:
                EHAPIError error = (EHAPIError) obj;
                error.toString();
                LocationTimers.dogsTimer.stop();
                EasyhuntApp.eventBus.post(new LoginRequiredEvent());
                return;
            // Other variants leave timers and the event bus untouched.
            default:
                ((EHAPIError) obj).toString();
                return;
        }
    }
}
