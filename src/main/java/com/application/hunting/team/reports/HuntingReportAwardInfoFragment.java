/*
 * Shows one stored hunting report item as read-only text and an optional image. onCreateView
 * inflates the layout. onViewCreated then binds the views with ButterKnife, reads the item id from
 * the fragment arguments, and loads the item and its animal from HuntingDb. It copies each
 * non-null field into its text view and starts a Picasso load when an image URL is present.
 * setUserVisibleHint reuses the item loaded in onViewCreated to show the animal name as the
 * activity message, so it depends on onViewCreated having run first. onDestroyView releases the
 * bindings made in onViewCreated.
 */
package com.application.hunting.team.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;
import com.squareup.picasso.Picasso;

import app.database.HuntingDb;
import app.map.BaseMapFragment;
import app.injection.AppComponent;
import reporttext.ReportTextHelper;

public class HuntingReportAwardInfoFragment extends BaseMapFragment {
    @BindView(R.id.game_value)
    public TextView game;

    @BindView(R.id.game_type_value)
    public TextView gameType;

    @BindView(R.id.direction_value)
    public TextView direction;

    @BindView(R.id.number_value)
    public TextView number;

    @BindView(R.id.hunter_value)
    public TextView hunter;

    @BindView(R.id.dog_value)
    public TextView dog;

    @BindView(R.id.location_value)
    public TextView location;

    @BindView(R.id.stand_value)
    public TextView stand;

    @BindView(R.id.stand_title)
    public TextView standTitle;

    @BindView(R.id.number_of_tines_value)
    public TextView numberOfTines;

    @BindView(R.id.weight_value)
    public TextView weight;

    @BindView(R.id.time_value)
    public TextView time;

    @BindView(R.id.comment_value)
    public TextView comment;

    @BindView(R.id.image_view_value)
    public ImageView image;

    /**
     * Set in onViewCreated and read again by setUserVisibleHint; it stays null until the view has
     * been created.
     */
    public EHHuntingReportItem reportItem;
    public final ReportTextHelper textHelper = ReportTextHelper.getInstance();

    /**
     * Holds the binding made in onViewCreated; onDestroyView uses it to null the view fields.
     */
    public Unbinder unbinder;
    public HuntingReportAwardInfoFragment() {
        super();
        int initState = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_hunting_report_award_info, container,
                false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no view may be touched after this point; a
        // second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // getLong returns 0 when the key is missing.
        final long reportItemId = requireArguments().getLong("REPORT_ITEM_ID_ARG");
        // The item is used without a null check, so the id must match a stored item. An animal
        // code without a match shows no name.
        reportItem = HuntingDb.findHuntingReportItem(reportItemId);

        final EHAnimal animal = HuntingDb.findAnimalByCode(reportItem.getAnimalCode());
        game.setText(animal != null ? animal.getName() : "");

        // The label depends on the item type's position; unknown positions show a shot game
        final HuntingReportHelper$ReportItemType itemType = reportItem.getItemType();
        int ordinal = itemType.ordinal();
        int textResId = R.string.shot_game;
        // Worked example: position 1 gives observation, 2 gives not found game, and 0, 3 or any
        // higher position keep the shot game label.
        if (ordinal == 1) {
            textResId = R.string.observation;
        } else if (ordinal == 2) {
            textResId = R.string.not_found_game;
        }
        // The label goes through the helper's translator instead of getString, unlike the
        // direction below.
        gameType.setText(textHelper.translator.translateResource(textResId));

        if(reportItem.getDirection() != null) {
            // The stored direction is first mapped to a string resource id, which getString then
            // resolves.
            direction.setText(getString(textHelper.getDirectionResId(reportItem.getDirection())));
        }
        if(reportItem.getNum() != null) {
            number.setText(reportItem.getNum().toString());
        }
        if(reportItem.getPerson() != null) {
            hunter.setText(reportItem.getPerson());
        }
        if(reportItem.getDog() != null) {
            dog.setText(reportItem.getDog());
        }
        if(reportItem.getLon() != null && reportItem.getLat() != null) {
            // Set only when both coordinates exist, latitude first, for example "59.3 18.0". When
            // either is missing, the view keeps its layout text.
            location.setText(String.format("%s %s", reportItem.getLat(), reportItem.getLon()));
        }
        if(reportItem.getStand() != null) {
            stand.setText(reportItem.getStand());
        }
        // Zero tines count as unset, just like null, so the view keeps its layout text.
        if(reportItem.getNumTines() != null && reportItem.getNumTines() != 0) {
            numberOfTines.setText(reportItem.getNumTines().toString());
        }
        if(reportItem.getWeight() != null) {
            weight.setText(reportItem.getWeight());
        }
        if(reportItem.getTime() != null) {
            time.setText(reportItem.getTime());
        }
        if(reportItem.getComment() != null) {
            comment.setText(reportItem.getComment());
        }

        final String imageURL = reportItem.getImageURL();
        // isEmpty is true for both null and "", so either one skips the load.
        if(!TextUtils.isEmpty(imageURL)) {
            // Picasso loads the image asynchronously and sets it on the view when it arrives.
            Picasso.get().load(imageURL).into(image);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean state) {
        super.setUserVisibleHint(state);
        // Reads back the state just stored by the super call, so this branch runs only when the
        // fragment becomes visible.
        if(getUserVisibleHint()) {
            setNavigationVisible(true);

            // Uses reportItem from onViewCreated, so this call requires the view to have been
            // created. An animal code with no match shows an empty message.
            final EHAnimal animal = HuntingDb.findAnimalByCode(reportItem.getAnimalCode());
            showActivityMessage(animal != null ? animal.getName() : "");
        }
    }
}
