/*
 * Shared map drawing constants, all filled once in the static initializer: black color names, line
 * widths, dash patterns as Mapbox Values, opacities, density-scaled pixel sizes, a list of
 * intervals and three helper objects. The initializer reads EasyhuntApp.appContext, so the
 * application context must be set before this class is first touched, or class initialization
 * fails.
 */
package app.map3;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.ColorEnum;
import com.mapbox.bindgen.Value;

import app.feed.handlers.LocationCallback;
import app.map4.PrefTextScales;
import app.map4.ZoomTextScales;

import java.util.Arrays;
import java.util.List;

public abstract class MapConstants {
    public static final String blackColor;
    public static final String blackColorLabel;
    /**
     * Nine entries, the same count as textSizes.
     */
    public static final int[] zoomThresholds = {30, 80, 150, 300, 500, 1000, 2000, 5000, 10000};
    public static final float[] textSizes = {13.5f, 12.5f, 12.0f, 11.0f, 10.0f, 8.5f, 7.5f, 6.0f, 4.0f};
    public static final Float lineWidthBase;
    /**
     * 18 units times screen density, truncated to int. At density 2.75 that is 49.5, stored as 49.
     */
    public static final int iconSizePx;
    public static final String standColorName;
    public static final String towerColorName;
    public static final Float lineWidth;
    /**
     * Not truncated, so density 2.75 gives 5.5.
     */
    public static final float strokeWidth;
    public static final List dashPattern;
    public static final List dashPatternWide;
    public static final List dashPatternNarrow;
    public static final Float fullOpacity;
    public static final Float zeroOpacity;
    public static final Float hiddenOpacity;
    public static final Float labelSize;
    public static final Float defaultOpacity;
    public static final Float faintOpacity;
    public static final Float softOpacity;
    public static final Float subtleOpacity;
    public static final Float mutedOpacity;
    public static final Float dimOpacity;
    public static final Float semiOpacity;
    public static final Float minorOpacity;
    public static final Float lightOpacity;
    /**
     * Each helper is created once during class initialization and shared by every reader of these
     * fields.
     */
    public static final LocationCallback styleHelper;
    public static final ZoomTextScales layerHelper;
    public static final PrefTextScales sourceHelper;
    public static final List refreshIntervals;

    static {
        ColorEnum colorEnum = ColorEnum.BLACK;
        blackColor = colorEnum.toString();
        blackColorLabel = colorEnum.getColorName();
        Float baseWidth = Float.valueOf(1.3f);
        lineWidthBase = baseWidth;
        iconSizePx = (int) (EasyhuntApp.appContext.getResources().getDisplayMetrics().density * 18);
        // The stand and tower default color names both equal black's color name.
        standColorName = colorEnum.getColorName();
        towerColorName = colorEnum.getColorName();
        lineWidth = baseWidth;
        strokeWidth = EasyhuntApp.appContext.getResources().getDisplayMetrics().density * 2;
        // dashPattern and dashPatternWide both hold 3.0 and 3.0; the narrow pattern holds 2.0 and
        // 2.0.
        dashPattern = Arrays.asList(Value.valueOf(3.0d), Value.valueOf(3.0d));
        dashPatternWide = Arrays.asList(Value.valueOf(3.0d), Value.valueOf(3.0d));
        dashPatternNarrow = Arrays.asList(Value.valueOf(2.0d), Value.valueOf(2.0d));
        // Several opacity fields point to the same boxed 1.0 or 0.0 object.
        Float one = Float.valueOf(1.0f);
        fullOpacity = one;
        Float zero = Float.valueOf(0.0f);
        zeroOpacity = zero;
        hiddenOpacity = zero;
        labelSize = Float.valueOf(10.9f);
        defaultOpacity = one;
        faintOpacity = zero;
        softOpacity = zero;
        subtleOpacity = zero;
        mutedOpacity = one;
        dimOpacity = zero;
        semiOpacity = Float.valueOf(0.8f);
        minorOpacity = Float.valueOf(0.7f);
        lightOpacity = zero;
        styleHelper = new LocationCallback();
        layerHelper = new ZoomTextScales();
        sourceHelper = new PrefTextScales();
        // Boxed Integers in a fixed-size list, ascending from 10 to 1440.
        refreshIntervals = Arrays.asList(10, 30, 60, 120, 240, 600, 1440);
    }
}
