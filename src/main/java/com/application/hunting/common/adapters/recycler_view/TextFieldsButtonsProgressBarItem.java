/*
 * Adds an integer progress value to the two-button text row and appends it to the parent's string,
 * ending for example in " | progress: 40".
 */
package com.application.hunting.common.adapters.recycler_view;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Getter
@Accessors(chain = true)
public class TextFieldsButtonsProgressBarItem extends TextFieldsButtonsItem {

    private int progress;

    @Override
    public String toString() {
        return super.toString() + " | progress: " + progress;
    }
}
