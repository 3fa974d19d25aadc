/*
 * Bundles a style URL, layer and source property maps, a style name and an enabled flag.
 * applyStyle passes this object to a StyleLayerAdder, and the map's getStyle call receives that
 * adder as its callback.
 */
package app.map4;

import com.mapbox.maps.MapboxMap;

import java.util.HashMap;

public final class MapStyleLoader {
	public final String styleUrl;
	public final HashMap layerProps;
	public final HashMap sourceProps;
	public final String styleName;
	public final boolean enabled;
	
	public MapStyleLoader(String styleUrl, HashMap layerProps, HashMap sourceProps, String styleName, boolean enabled) {
		this.styleUrl = styleUrl;
		this.layerProps = layerProps;
		this.sourceProps = sourceProps;
		this.styleName = styleName;
		this.enabled = enabled;
	}
	
	public final void applyStyle(MapboxMap map) {
		// Work on the style happens inside the adder when getStyle delivers it, not in this
		// method.
		map.getStyle(new StyleLayerAdder(this));
	}
}
