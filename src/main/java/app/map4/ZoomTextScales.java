/*
 * Maps zoom levels to text scale factors, each a fixed multiplier of a base scale that subclasses
 * may load from another source. The map is cached, and it is rebuilt only when the base scale read
 * on a call differs from the one stored last time.
 */
package app.map4;

import com.application.hunting.AppPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZoomTextScales {
	/**
	 * Null until the first getScaleMap call, which forces the first build.
	 */
	public LinkedHashMap scaleByZoom = null;
	public float baseScale = 0.0F;
	
	public float loadBaseScale() {
		return AppPreferences.getMarkersScale();
	}
	
	// Rebuilds the zoom-to-scale map only when the base scale has changed.
	public final synchronized Map getScaleMap() {
		float baseScale = this.loadBaseScale();
		if (scaleByZoom != null && this.baseScale == baseScale) {
			return this.scaleByZoom;
		}
		this.baseScale = baseScale;
		// Zooms are inserted in ascending order and LinkedHashMap keeps that order. For example,
		// base 2.0 gives 11→0.6, 12→1.0, 14→2.0, 17→2.8 and 22→6.0.
		LinkedHashMap map = new LinkedHashMap();
		map.put(Double.valueOf(11.0), Float.valueOf(0.3F * baseScale));
		map.put(Double.valueOf(12.0), Float.valueOf(0.5F * baseScale));
		map.put(Double.valueOf(14.0), Float.valueOf(1.0F * baseScale));
		map.put(Double.valueOf(17.0), Float.valueOf(1.4F * baseScale));
		map.put(Double.valueOf(22.0), Float.valueOf(3.0F * baseScale));
		scaleByZoom = map;
		return this.scaleByZoom;
	}
}
