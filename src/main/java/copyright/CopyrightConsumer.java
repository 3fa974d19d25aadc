package copyright;

import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.mapbox.maps.MapboxMap;

import app.map.copyright.CopyrightAttributionProvider;
import app.map.copyright.CopyrightAttributionsMapper;
import app.map.copyright.CopyrightRequestFactory;
import app.map.copyright.CopyrightRequestFilter;
import app.map.copyright.CopyrightTextPresenter;

import io.reactivex.functions.Consumer;

/**
 * Receives the map each time it is ready and shows the copyright labels of its visible HERE raster
 * layers in the presenter's text view. Without stored map settings, or without a style or HERE
 * copyrights, the text is cleared.
 */
public final class CopyrightConsumer implements Consumer {

    public final CopyrightTextPresenter presenter;
    /**
     * Callers pass 0, the kind that writes the labels into the presenter's view.
     */
    public final int kind;

    public CopyrightConsumer(CopyrightTextPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        MapboxMap map = (MapboxMap) o;
        MapSettings settings = MapStyleLoader.loadMapSettings();
        String text = "";
        if (settings != null) {
            Object request = new CopyrightRequestFactory().apply(map, settings);
            // The shared EMPTY request means there is nothing to attribute.
            if (new CopyrightRequestFilter().test(request)) {
                text = (String) new CopyrightAttributionsMapper(new CopyrightAttributionProvider()).apply(request);
            }
        }
        presenter.copyrightTextView.setText(text);
    }
}
