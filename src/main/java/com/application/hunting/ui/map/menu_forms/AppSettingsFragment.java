package com.application.hunting.ui.map.menu_forms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.batterysaver.BatteryGuidance;
import app.map.BaseMapFragment;
import app.quaterel.AppSettingsClickHandler;
import app.quaterel.AppSettingsTapHandler;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import events.ShowFragmentEvent;

/**
 * App settings form: one row opens the choice of when tracking turns itself off, the other the
 * battery saver guidance (straight to the system's battery optimisation settings once "never show
 * again" was kept), so that the position service is not stopped.
 */
public class AppSettingsFragment extends BaseMapFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_settings, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.turn_off_app_after_row).setOnClickListener(new AppSettingsClickHandler(this));
        view.findViewById(R.id.battery_optimization_row).setOnClickListener(new AppSettingsTapHandler(this));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.turn_off_app_after_row) {
            EasyhuntApp.eventBus.post(new ShowFragmentEvent(new TurnOffAppAfterFragment(), false));
        } else if (!BatteryGuidance.batterySaver(requireActivity())) {
            try {
                startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
            } catch (Exception e) {
                showErrorCode(R.string.error_battery_settings_unavailable);
            }
        }
    }
}
