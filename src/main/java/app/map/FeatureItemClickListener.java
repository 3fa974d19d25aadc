/*
 * Turns a tap on a list row into an event: the MapItem at the tapped position is wrapped in a
 * MapRendererHolder and posted on the app's event bus.
 */
package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapRendererHolder;

import eventbus.EventHub;
import app.map.events.SelectionListener;
import app.map.markers.MapItem;

import java.util.List;

public final class FeatureItemClickListener implements SelectionListener {

    public final List items;

    public FeatureItemClickListener(List list) {
        this.items = list;
    }

    @Override
    public final void onItemSelected(int position) {
        Object item;
        EventHub bus;
        MapRendererHolder holder;
        MapItem mapItem;

        bus = EasyhuntApp.eventBus;
        // position must index this same list; a position outside it throws, and an element that
        // isn't a MapItem fails the cast.
        item = this.items.get(position);

        mapItem = (MapItem) item;
        holder = new MapRendererHolder();

        holder.renderer = mapItem;
        bus.post(holder);
    }
}
