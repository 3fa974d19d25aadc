package app.ui.dialogs;

import app.map.events.MapObject;
import com.application.hunting.map.MapObjectType;
import androidx.arch.core.util.Function;

/**
 * Filter predicate to select map objects of a specific type.
 */
public final class MapObjectTypePredicate implements Function {
    public final MapObjectType type;

    public MapObjectTypePredicate(MapObjectType type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        // Returns a boxed Boolean; a null argument throws on the field access.
        return ((MapObject) object).type == type;
    }
}
