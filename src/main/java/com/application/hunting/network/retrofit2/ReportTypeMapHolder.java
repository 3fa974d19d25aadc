/*
 * Holds a static int table indexed by ReportType ordinal and filled once when the class loads:
 * POST maps to 1, USER to 2, and any other constant to 0.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.feed.report.ReportFragment;

// Switch table for ReportFragment.ReportType values.
public abstract class ReportTypeMapHolder {
   public static final int[] $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType = new int[ReportFragment.ReportType.values().length];

   static {
      // Each assignment has its own try, so a NoSuchFieldError for one constant leaves its slot at
      // 0 and the other slot is still filled.
      try {
         $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType[ReportFragment.ReportType.POST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType[ReportFragment.ReportType.USER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
