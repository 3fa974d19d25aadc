package app.map.layer;

import java.util.List;

/**
 * Mutable style settings owned by one layer and read when the layer is added. Boxed fields stay
 * null unless a constructor sets them.
 */
public final class LayerStyleProperties {
    public Float minZoom;
    public String name;
    public Float rasterBrightnessMin;
    public Float rasterContrast;
    public Float rasterHueRotate;
    public Float rasterOpacity;
    public Float rasterSaturation;
    public int tileSize;
    public boolean visible;
    public List dashArray;
    public jd.c_2 lineCap;
    public jd.d_2 lineJoin;
    public jd.a_2 iconAnchor;
    public Boolean iconAllowOverlap;
    public jd.f_2 textFont;
    public List textOffset;
    public Boolean textAllowOverlap;
    public jd.e_2 textAnchor;
    public String textField;
    public Float textSize;
    public Float iconSize;
    public Float iconOpacity;
}
