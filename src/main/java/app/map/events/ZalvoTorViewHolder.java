/*
 * Holder for one tracker row. bind fills in the name, device id and number, and shows the inactive
 * label and the phone icon according to the tracker's flags. The edit button and the phone icon
 * forward clicks to the listener. The adapter sets listener after construction and bind sets
 * tracker; a click while either is still null is ignored. The class is not final, and subclasses
 * can override onClick and bind.
 */
package app.map.events;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;

import app.injection.AppComponent;
import app.strings.TranslationManager;

public class ZalvoTorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TranslationManager resources;
    public final TextView nameView, inactiveLabelView, deviceIdView, deviceNumberView;
    public final Button editButton;
    public final ImageView phoneImageView;
    public ZalvoTorActionListener listener;
    public ZalvoTor tracker;

    public ZalvoTorViewHolder(View view) {
        super(view);
        // Ensures the app component is initialized before the translation manager is taken from
        // it.
        AppComponent.getInstance().ensureInitialized();
        resources = AppComponent.getInstance().translationManagerProvider.get();
        nameView = view.findViewById(R.id.zalvotor_name_text_view);
        inactiveLabelView = view.findViewById(R.id.inactive_label_text_view);
        deviceIdView = view.findViewById(R.id.device_id_text_view);
        deviceNumberView = view.findViewById(R.id.device_number_text_view);
        editButton = view.findViewById(R.id.edit_button);
        phoneImageView = view.findViewById(R.id.phone_image_view);

        editButton.setOnClickListener(this);
        phoneImageView.setOnClickListener(this);

        // Runs once per holder, before any bind writes the tracker's data into the row.
        resources.translateViewTree(view);
    }

    @Override
    public void onClick(View view) {
        if (listener == null || tracker == null) return;
        final int id = view.getId();
        if (id == R.id.edit_button) {
            listener.onTrackerClick(tracker);
        } else if (id == R.id.phone_image_view) {
            listener.onTrackerInfo(tracker);
        }
    }

    public void bind(ZalvoTor zalvoTor) {
        this.tracker = zalvoTor;
        String name = tracker.getName();
        nameView.setText(name);
        // The inactive label shows only when the tracker needs a subscription.
        int inactiveVis = tracker.isNeedSubscription() ? View.VISIBLE : View.GONE;
        inactiveLabelView.setVisibility(inactiveVis);
        deviceIdView.setText(tracker.getDeviceId());
        // The number shows when the tracker is callable or SMS-able. For example, an SMS-only
        // tracker shows its number but hides the phone icon, and a tracker with neither flag shows
        // a dash.
        String number = (tracker.getCallable() || tracker.getSMSable()) ? tracker.getDeviceNumber() : "-";
        deviceNumberView.setText(number);
        int phoneVis = tracker.getCallable() ? View.VISIBLE : View.GONE;
        phoneImageView.setVisibility(phoneVis);
    }
}
