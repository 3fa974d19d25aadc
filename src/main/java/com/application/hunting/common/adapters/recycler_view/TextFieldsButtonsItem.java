/*
 * Holds the display data for a list row with four text fields and two buttons. Each button has
 * text, a drawable id and an enabled flag. Lombok generates getters and, by default, chainable
 * setters.
 */
package com.application.hunting.common.adapters.recycler_view;

import androidx.annotation.DrawableRes;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Getter
@Accessors(chain = true)
@NoArgsConstructor
public class TextFieldsButtonsItem extends Item {

    private String field1Text, field2Text;

    @Setter
    private String field3Text, field4Text;

    private String button1Text, button2Text;
    private @DrawableRes int button1DrawableId, button2DrawableId;

    @Setter
    @Accessors(chain = false)
    private boolean button1Enabled = true;

    @Setter
    @Accessors(chain = false)
    private boolean button2Enabled = true;

    /**
     * Sets two fields and both button texts; field3Text and field4Text stay null and the drawable
     * ids stay 0.
     */
    public TextFieldsButtonsItem(String field1Text, String field2Text, String button1Text, String button2Text) {
        this.field1Text = field1Text;
        this.field2Text = field2Text;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
    }

    @Override
    public String toString() {
        // The enabled flags and drawable ids are left out of the string.
        return "field1Text: " + field1Text +
                " | field2Text: " + field2Text +
                " | field3Text: " + field3Text +
                " | field4Text: " + field4Text +
                " | button1Text: " + button1Text +
                " | button2Text: " + button2Text;
    }
}
