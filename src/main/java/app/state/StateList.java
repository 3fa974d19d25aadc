/*
 * Parses a StateSet XML block into states keyed by id, each holding variants, and resolves an id
 * to a target state id. The constructor reads the default-state attribute, then walks the parser
 * from its current event until the closing StateSet tag or the end of the document. resolveState
 * then picks the first matching variant of the chosen state.
 */
package app.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateList {
    public int defaultStateId = -1;
    /**
     * A later State with the same id replaces the earlier one.
     */
    public final SparseArray states = new SparseArray();

    public StateList(Context context, XmlResourceParser parser) {
        new SparseArray();
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.StateSet);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            // Only attribute index 0 of the StateSet styleable is read, and it is used as the
            // default state id.
            if (attr == 0) {
                this.defaultStateId = a.getResourceId(attr, this.defaultStateId);
            }
        }
        try {
            int eventType = parser.getEventType();
            State s = null;
            // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
            // end tag.
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(parser.getName())) {
                            return;
                        }
                    } else {
                        String tagName = parser.getName();
                        switch (tagName) {
                            case "State":
                                s = new State(context, parser);
                                this.states.put(s.id, s);
                                break;
                            case "Variant":
                                Variant variant = new Variant(context, parser);
                                // A Variant that comes before any State is dropped; otherwise it
                                // joins the most recent State.
                                if (s != null) {
                                    s.variants.add(variant);
                                    break;
                                }
                                break;
                        }
                    }
                } else {
                    parser.getName();
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Parse errors are only printed, keeping whatever states were read up to that point.
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public final int resolveState(int id) {
        // Both variant checks pass -1 as width and height.
        float dimension = -1;
        if (-1 == id) {
            // For id -1, the state with the smallest key is used, because the sparse array keeps
            // its keys sorted.
            State s = id == -1 ? (this.states.size() == 0 ? null : (State) this.states.valueAt(0)) : (State) this.states.get(-1);
            if (s == null) {
                return -1;
            }
            // first variant that matches wins
            int index = -1;
            for (int i = 0; i < s.variants.size(); i++) {
                if (((Variant) s.variants.get(i)).matches(dimension, dimension)) {
                    index = i;
                    break;
                }
            }
            // Unlike other ids, no matching variant here returns -1 instead of the state's
            // default.
            if (-1 == index) {
                return -1;
            }
            return index == -1 ? s.defaultId : ((Variant) s.variants.get(index)).stateId;
        }
        State s2 = (State) this.states.get(id);
        if (s2 == null) {
            return -1;
        }
        int index2 = -1;
        for (int i2 = 0; i2 < s2.variants.size(); i2++) {
            if (((Variant) s2.variants.get(i2)).matches(dimension, dimension)) {
                index2 = i2;
                break;
            }
        }
        // An unknown id has already returned -1; a known state with no matching variant falls back
        // to its defaultId.
        return index2 == -1 ? s2.defaultId : ((Variant) s2.variants.get(index2)).stateId;
    }
}
