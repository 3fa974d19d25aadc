package app.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * One State element of a StateSet: its id, the constraint set it uses by default and the size
 * variants that may replace it.
 */
public final class State {

    public int id;
    public int defaultId = -1;
    public final ArrayList<Variant> variants = new ArrayList<>();

    /** Reads the id and constraints attributes of the State tag the parser stands on. */
    public State(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.State_android_id) {
                id = a.getResourceId(attr, id);
            } else if (attr == R.styleable.State_constraints) {
                defaultId = a.getResourceId(attr, defaultId);
            }
        }
        a.recycle();
    }
}
