/*
 * Named error whose title, description, tags and rating start null and are set by callers.
 */
package app.ui.dialogs;

import java.util.ArrayList;

public final class DetailedError extends NamedItem {

    public String title;
    public String description;
    public ArrayList<Long> tags;
    public Float rating;

    public DetailedError(final String message) {
        super(message);
    }
}
