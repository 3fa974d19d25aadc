/*
 * Builds an item adapter from a list of items; extending Serializable lets builder instances be
 * serialized.
 */
package com.application.hunting.common.adapters.recycler_view;

import java.io.Serializable;
import java.util.List;

import recycler.BaseItemAdapter;

public interface ItemsAdapter$IBuilder<T extends Item> extends Serializable {

    BaseItemAdapter build(List<T> items);
}
