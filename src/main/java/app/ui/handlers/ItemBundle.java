/*
 * Mutable bundle of a header label, a title, a raw untyped item list and a details field spec; the
 * no-arg constructor leaves every field null.
 */
package app.ui.handlers;

import app.image.transform.FieldSpec;
import app.image.transform.Label;

import java.util.ArrayList;

public final class ItemBundle {

    public Label header;
    public String title;
    public ArrayList items;
    public FieldSpec details;

    public ItemBundle(Label header, String title, ArrayList items, FieldSpec details) {
        this.header = header;
        this.title = title;
        this.items = items;
        this.details = details;
    }

    public ItemBundle() {
    }

}
