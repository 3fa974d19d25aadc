/*
 * Shows a map symbol as a marker: its icon comes from the symbol type and its label is the symbol
 * name, drawn below the icon with a fixed white halo. The title is a translated string resource
 * chosen by the symbol type, and falls back to the symbol's own name when no such resource exists.
 */
package app.map.markers;

import android.content.res.Resources;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;

import app.strings.TranslationManager;
import app.map3.MapConstants;
import app.map3.MapHelpers;

import java.util.Locale;

public class SymbolMarker extends MapItem {

    public static final String FONT_NAME = ColorUtils.getColorHexByName(MapConstants.blackColorLabel);
    public static final String TEXT_COLOR = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.white));

    public EHSymbol symbol;
    public Point location;

    @Override
    public String markerId() {
        return symbol.getId().toString();
    }

    @Override
    public String title() {
        EHSymbol symbol = this.symbol;
        // The lowercased type is turned into a resource name by `MapHelpers.toSymbolLayerId`.
        // `getIdentifier` returns 0 when no string resource has that name, and then the raw symbol
        // name is used as the title.
        String id = MapHelpers.toSymbolLayerId(symbol.getType().toLowerCase(Locale.ROOT));
        String packageName = EasyhuntApp.appContext.getPackageName();
        Resources resources = EasyhuntApp.appContext.getResources();
        int resId = resources.getIdentifier(id, "string", packageName);
        return resId != 0
                ? TranslationManager.getInstance().translateText(resources.getString(resId))
                : symbol.getName();
    }

    @Override
    public Double latitude() {
        return location.latitude();
    }

    @Override
    public Double longitude() {
        return location.longitude();
    }

    @Override
    public String iconImageName() {
        String iconName = symbol.getType();
        // Underscores become hyphens and the result is lowercased, so a type "Salt_Lick" maps to
        // the image "salt-lick".
        return iconName.replace("_", "-").toLowerCase(Locale.ROOT);
    }

    @Override
    public String textColor() {
        return FONT_NAME;
    }

    @Override
    public Float textVOffset() {
        return 1.7f;
    }

    @Override
    public Float textSize() {
        return 9f;
    }

    @Override
    public String textHaloColor() {
        return TEXT_COLOR;
    }

    @Override
    public Float textHaloWidth() {
        return MapConstants.lineWidthBase;
    }

    @Override
    public String textAnchor() {
        return "top";
    }

    @Override
    public String text() {
        String labelText = symbol.getName();
        if (labelText == null) {
            labelText = "";
        }

        // A null name becomes empty text. A name longer than 25 characters keeps its first 25 plus
        // an ellipsis, giving at most 26 characters.
        if (labelText.length() > 25) {
            labelText = labelText.substring(0, 25) + "…";
        }

        return labelText;
    }
}
