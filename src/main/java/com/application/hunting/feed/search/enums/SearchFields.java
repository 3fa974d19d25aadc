/*
 * Maps each of three radio button ids to a search type parameter string, so the id of a checked
 * radio button can be turned into the value sent with a search.
 */
package com.application.hunting.feed.search.enums;

import com.application.hunting.R;

public enum SearchFields {

    NAME(R.id.name_radio_button,
            "name"),
    EMAIL(R.id.email_radio_button,
            "email"),
    CITY(R.id.city_radio_button,
            "city");

    private int radioButtonId;
    private String searchTypeParam;

    SearchFields(int radioButtonId, String searchTypeParam) {
        this.radioButtonId = radioButtonId;
        this.searchTypeParam = searchTypeParam;
    }

    /**
     * Linear scan over values(): the first constant whose id matches wins, and an id that matches
     * none returns null, so callers must handle null.
     */
    public static SearchFields fromRadioButtonId(int radioButtonId) {
        for (SearchFields fields : SearchFields.values()) {
            if (fields.getRadioButtonId() == radioButtonId) {
                return fields;
            }
        }
        return null;
    }

    public int getRadioButtonId() {
        return radioButtonId;
    }

    public String getSearchTypeParam() {
        return searchTypeParam;
    }
}
