/*
 * On call, converts the held Garmin device to a DeviceIdName and returns the API's
 * updateGarminUnit request for it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.concurrent.Callable;

import app.devices.DeviceIdName;

public final class DeviceSyncCall implements Callable {
   public final ApiClient service;
   public final GarminDevice device;

   public DeviceSyncCall(ApiClient service, GarminDevice device) {
      this.service = service;
      this.device = device;
   }

   @Override
   public final Object call() {
      ApiClient service = this.service;
      // Conversion runs at call time, so it reads the device's state at that moment, not at
      // construction.
      DeviceIdName idName = DeviceIdName.fromDevice(device);
      return service.api.updateGarminUnit(idName);
   }
}
