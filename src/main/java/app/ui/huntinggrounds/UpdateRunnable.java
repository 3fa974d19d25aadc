/*
 * Puts a new item list into one of two adapters, chosen by taskType. 0 refreshes the hunting
 * grounds fragment's list adapter. Any other value converts saved Garmin items and refreshes a
 * GarminDeviceAdapter. target must be of the matching type, or the cast fails.
 */
package app.ui.huntinggrounds;

import m5.HuntingGroundAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;

import zalvotor.GarminDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

public final class UpdateRunnable implements Runnable {
   public final int taskType;
   public final Object target;
   public final List items;

   public UpdateRunnable(Object target, List items, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.items = items;
   }

   @Override
   public final void run() {
      switch(this.taskType) {
      case 0:
         HuntingGroundAdapter groundAdapter = (HuntingGroundAdapter)((RecyclerView)((HuntingGroundsFragment)this.target).binding.recyclerView).getAdapter();
         // Nothing happens when the recycler view has no adapter yet. items must be an ArrayList
         // for the cast below.
         if (groundAdapter != null) {
            groundAdapter.items = (ArrayList)this.items;
            groundAdapter.notifyDataSetChanged();
         }
         break;
      default:
         List<GarminDeviceItem> deviceItems = GarminDeviceSavedItem.getListFrom(this.items);
         GarminDeviceAdapter deviceAdapter = (GarminDeviceAdapter)this.target;
         deviceAdapter.items = deviceItems;
         deviceAdapter.notifyDataSetChanged();
      }

   }
}
