/*
 * Event-bus subscriber with one main-thread handler for each of two map event types.
 */
package app.ui.huntinggrounds;

import com.application.hunting.events.map.MapEventNotifier;
import com.application.hunting.events.map.MapEventPoster;

import app.presenter.EventBusSubscriber;

public interface MapEventListener extends EventBusSubscriber {
   void onEventMainThread(MapEventNotifier event);

   void onEventMainThread(MapEventPoster event);
}
