/*
 * Reuses ZalvoTorViewHolder's binding for a tracker row, but shows the model in the number field,
 * hides the tracker id, edit button and phone image, and shows the tracker image.
 */
package zalvotor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.network.model.brilario.ZalvoTor;

import app.map.events.ZalvoTorViewHolder;

public final class ZalvoTorHolder extends ZalvoTorViewHolder {
    public TextView trackerIdView;
    public ImageView trackerImage;

    public ZalvoTorHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // A click is forwarded only when both a listener and a bound tracker exist.
        if (this.listener != null) {
            ZalvoTor zalvoTor2 = this.tracker;
            if (zalvoTor2 != null) {
                this.listener.onTrackerClick(zalvoTor2);
            }
        }
    }

    @Override
    public final void bind(ZalvoTor zalvoTor) {
        super.bind(zalvoTor);
        // trackerIdView and trackerImage are not assigned in this class, so they must be set
        // before bind runs.
        this.trackerIdView.setVisibility(8);
        this.editButton.setVisibility(8);
        this.deviceNumberView.setText(zalvoTor.getModel());
        this.phoneImageView.setVisibility(8);
        this.trackerImage.setVisibility(0);
    }
}
