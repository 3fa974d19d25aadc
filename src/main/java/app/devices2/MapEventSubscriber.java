/*
 * Event bus subscriber contract for tracker events; implementers take general, moved and updated
 * tracker events through one onEventMainThread overload per event type.
 */
package app.devices2;

import app.presenter.EventBusSubscriber;

import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.events.map.ZalvoTorMovedEvent;
import com.application.hunting.events.map.ZalvoTorUpdatedEvent;

public interface MapEventSubscriber extends EventBusSubscriber
{

    public abstract void onEventMainThread(ZalvoTorEvent etrackerevent);

    public abstract void onEventMainThread(ZalvoTorMovedEvent etrackermovedevent);

    public abstract void onEventMainThread(ZalvoTorUpdatedEvent etrackerupdatedevent);
}
