/*
 * Mutable set of style settings shared by a layer and its add methods. Every field is public, and
 * boxed fields stay null until set. Code that unboxes them, such as the raster and symbol
 * builders, relies on a subclass constructor having filled them first.
 */
package app.map.layer;

import java.util.List;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor;
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify;

public final class LayerStyleProperties {
    public Float minZoom;
    /**
     * Passed to MapStyleLoader together with visible when the layer is added. The line and symbol
     * base constructors set it to "BASE_LAYER" and set visible to false.
     */
    public String name;
    public Float rasterBrightnessMin;
    public Float rasterContrast;
    public Float rasterHueRotate;
    public Float rasterOpacity;
    public Float rasterSaturation;
    public int tileSize;
    public boolean visible;
    public List dashArray;
    public LineCap lineCap;
    public LineJoin lineJoin;
    public IconAnchor iconAnchor;
    public Boolean iconAllowOverlap;
    public TextJustify textFont;
    public List textOffset;
    public Boolean textAllowOverlap;
    public TextAnchor textAnchor;
    public String textField;
    public Float textSize;
    public Float iconSize;
    public Float iconOpacity;
}
