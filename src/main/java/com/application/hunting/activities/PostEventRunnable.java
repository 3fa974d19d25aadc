/*
 * Posts a new PostEvent on the application event bus each time it runs.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;

import posts.PostEvent;

public final class PostEventRunnable implements Runnable {
    @Override
    public final void run() {
        EasyhuntApp.eventBus.post(new PostEvent());
    }
}
