package app.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * One Variant element of a State: the constraint set to use when the size lies within its region.
 * A bound that is not given (NaN) does not limit the region.
 */
public final class Variant {

    public int stateId = -1;
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;

    /** Reads the constraints and region attributes of the Variant tag the parser stands on. */
    public Variant(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.Variant_constraints) {
                stateId = a.getResourceId(attr, stateId);
            } else if (attr == R.styleable.Variant_region_heightLessThan) {
                maxHeight = a.getDimension(attr, maxHeight);
            } else if (attr == R.styleable.Variant_region_heightMoreThan) {
                minHeight = a.getDimension(attr, minHeight);
            } else if (attr == R.styleable.Variant_region_widthLessThan) {
                maxWidth = a.getDimension(attr, maxWidth);
            } else if (attr == R.styleable.Variant_region_widthMoreThan) {
                minWidth = a.getDimension(attr, minWidth);
            }
        }
        a.recycle();
    }

    /** True when the given width and height lie inside every bound that is set. */
    public boolean matches(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        return Float.isNaN(maxHeight) || height <= maxHeight;
    }
}
