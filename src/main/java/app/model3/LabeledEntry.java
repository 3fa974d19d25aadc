/*
 * Plain mutable entry with label, description and untyped children, all initially null.
 */
package app.model3;

import java.util.ArrayList;

public final class LabeledEntry {
    public String label;
    public String description;
    public ArrayList children;
}
