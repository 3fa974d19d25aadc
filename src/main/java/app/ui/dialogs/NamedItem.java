/*
 * Base for items that carry one name, fixed at construction.
 */
package app.ui.dialogs;

public abstract class NamedItem {
	public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
