/*
 * Receives a list of device types and passes it to GarminDeviceType as the types available from
 * the server; the input must be a List.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.map.etrackers.GarminDeviceType;

import java.util.List;
import java.util.function.Consumer;

public final class GarminTypesUpdater implements Consumer {
   @Override
   public final void accept(Object types) {
      GarminDeviceType.setAvailableTypesFromServer((List) types);
   }
}
