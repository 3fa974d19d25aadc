/*
 * Takes the base scale from the mapTextScalePref preference and uses 1.0 when it is unset.
 */
package app.map4;

import com.application.hunting.AppPreferences;

public final class PrefTextScales extends ZoomTextScales {
	@Override
	public final float loadBaseScale() {
		return AppPreferences.prefs.getFloat("mapTextScalePref", 1.0F);
	}
}
