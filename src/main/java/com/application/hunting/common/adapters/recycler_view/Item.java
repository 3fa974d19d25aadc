package com.application.hunting.common.adapters.recycler_view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import recycler.ItemConverter;

@Setter
@Getter
@Accessors(chain = true)
public class Item implements Serializable {

    private Long itemId;

    /**
     * @param inputList the input list of objects to convert
     * @param converter converter that converts a single object to an item
     * @return a list of converted items
     */
    public static <T, R extends Item> List<R> getListFrom(List<T> inputList, ItemConverter converter) {

        ArrayList<R> itemList = new ArrayList<>();

        // A null input list yields an empty list, never null.
        if (inputList == null)
            return itemList;

        for (T customItem : inputList) {
            // The cast to R is unchecked, so the converter must return items of type R; a mismatch
            // shows up only when callers read elements.
            itemList.add((R) converter.convert(customItem));
        }

        return itemList;
    }
}
