/*
 * Connects TracesFragment's fields and listeners to its inflated layout and serves as the Unbinder
 * that ButterKnife.bind returns to the fragment. The constructor handles twenty views in fixed
 * groups. The five toggles, five track labels and five name labels are each looked up, cast,
 * stored in the matching fragment field and in a field here, and given a listener built with the
 * fragment. The five info views are only stored here and given click listeners. unbind undoes all
 * of this: it nulls the fragment's fifteen view fields, then removes each of the twenty listeners
 * and drops its reference.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;
import app.syledor.conversation.FragmentClickListener;
import app.quaterel.TracesActionClickListener;
import app.quaterel.TracesActionHandler;
import app.quaterel.TracesButtonClickListener;
import app.quaterel.TracesCheckChangeListener;
import app.quaterel.TracesCheckedListener;
import app.quaterel.TracesClickHandler;
import app.quaterel.TracesClickHandler2;
import app.quaterel.TracesClickListener;
import app.quaterel.TracesHoldHandler;
import app.quaterel.TracesOptionListener;
import app.quaterel.TracesPressHandler;
import app.quaterel.TracesSwipeHandler;
import app.quaterel.TracesSwitchListener;
import app.quaterel.TracesTapHandler;
import app.quaterel.TracesToggleListener;
import app.quaterel.TracesViewClickListener;

public class TracesFragment_ViewBinding implements Unbinder {
    /**
     * This becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    public TracesFragment target;
    
    /**
     * The View fields keep every view that received a listener, so unbind can still reach them
     * after the fragment's own fields are nulled.
     */
    public View myselfToggleView;
    
    public View shootersToggleView;
    
    public View beatersToggleView;
    
    public View dogHandlersToggleView;
    
    public View dogsToggleView;
    
    public View myselfTrackLabelView;
    
    public View shootersTrackLabelView;
    
    public View beatersTrackLabelView;
    
    public View dogHandlersTrackLabelView;
    
    public View dogsTrackLabelView;
    
    public View myselfLabelView;
    
    public View shootersLabelView;
    
    public View beatersLabelView;
    
    public View dogHandlersLabelView;
    
    public View dogsLabelView;
    
    /**
     * No fragment field holds the info views; they are stored only here.
     */
    public View myInfoView;
    
    public View shootersInfoView;
    
    public View beatersInfoView;
    
    public View dogHandlerInfoView;
    
    public View dogInfoView;

    public TracesFragment_ViewBinding(final TracesFragment target, View source) {
        this.target = target;

        // For each toggle the steps are: find the view once, cast it to CompoundButton for the
        // fragment field, keep it here as a plain View, and attach an OnCheckedChangeListener
        // built with the fragment.
        View myselfToggleButtonView = ButterKnifeUtils.findRequiredView(source, R.id.myselfToggleButton, "field 'myselfToggleButton' and method 'onCompoundButtonChecked'");

        target.myselfToggleButton = ((CompoundButton) ButterKnifeUtils.castView(myselfToggleButtonView, R.id.myselfToggleButton, "field 'myselfToggleButton'", CompoundButton.class));

        myselfToggleView = myselfToggleButtonView;

        ((CompoundButton) myselfToggleButtonView).setOnCheckedChangeListener(new TracesCheckedListener(target));

        // Each toggle gets a listener of its own class, and every one is created with the same
        // fragment.
        View shootersToggleButtonView = ButterKnifeUtils.findRequiredView(source, R.id.shootersToggleButton, "field 'shootersToggleButton' and method 'onCompoundButtonChecked'");

        target.shootersToggleButton = ((CompoundButton) ButterKnifeUtils.castView(shootersToggleButtonView, R.id.shootersToggleButton, "field 'shootersToggleButton'", CompoundButton.class));

        shootersToggleView = shootersToggleButtonView;

        ((CompoundButton) shootersToggleButtonView).setOnCheckedChangeListener(new TracesToggleListener(target));

        View beatersToggleButtonView = ButterKnifeUtils.findRequiredView(source, R.id.beatersToggleButton, "field 'beatersToggleButton' and method 'onCompoundButtonChecked'");

        target.beatersToggleButton = ((CompoundButton) ButterKnifeUtils.castView(beatersToggleButtonView, R.id.beatersToggleButton, "field 'beatersToggleButton'", CompoundButton.class));

        beatersToggleView = beatersToggleButtonView;

        ((CompoundButton) beatersToggleButtonView).setOnCheckedChangeListener(new TracesSwitchListener(target));

        View dogHandlersToggleButtonView = ButterKnifeUtils.findRequiredView(source, R.id.dogHandlersToggleButton, "field 'dogHandlersToggleButton' and method 'onCompoundButtonChecked'");

        target.dogHandlersToggleButton = ((CompoundButton) ButterKnifeUtils.castView(dogHandlersToggleButtonView, R.id.dogHandlersToggleButton, "field 'dogHandlersToggleButton'", CompoundButton.class));

        dogHandlersToggleView = dogHandlersToggleButtonView;

        ((CompoundButton) dogHandlersToggleButtonView).setOnCheckedChangeListener(new TracesOptionListener(target));

        View dogsToggleButtonView = ButterKnifeUtils.findRequiredView(source, R.id.dogsToggleButton, "field 'dogsToggleButton' and method 'onCompoundButtonChecked'");

        // TracesFragment.onViewCreated later calls setChecked on this button with the stored
        // dogsTrackingPref value, after this listener is already attached.
        target.dogsToggleButton = ((CompoundButton) ButterKnifeUtils.castView(dogsToggleButtonView, R.id.dogsToggleButton, "field 'dogsToggleButton'", CompoundButton.class));

        dogsToggleView = dogsToggleButtonView;

        ((CompoundButton) dogsToggleButtonView).setOnCheckedChangeListener(new TracesCheckChangeListener(target));

        // Track labels go through the same steps with a click listener; onViewCreated and onClick
        // write their texts through the fragment fields set here.
        View myselfTrackLabelView = ButterKnifeUtils.findRequiredView(source, R.id.myselfTrackLabel, "field 'myselfTrackLabel' and method 'onClick'");

        target.myselfTrackLabel = ((TextView) ButterKnifeUtils.castView(myselfTrackLabelView, R.id.myselfTrackLabel, "field 'myselfTrackLabel'", TextView.class));

        this.myselfTrackLabelView = myselfTrackLabelView;

        // A separate TracesButtonClickListener instance is created again for beatersTrackLabel.
        myselfTrackLabelView.setOnClickListener(new TracesButtonClickListener(target));

        View shootersTrackLabelView = ButterKnifeUtils.findRequiredView(source, R.id.shootersTrackLabel, "field 'shootersTrackLabel' and method 'onClick'");

        target.shootersTrackLabel = ((TextView) ButterKnifeUtils.castView(shootersTrackLabelView, R.id.shootersTrackLabel, "field 'shootersTrackLabel'", TextView.class));

        this.shootersTrackLabelView = shootersTrackLabelView;

        // TracesClickListener is also used for shootersInfo, with a separate instance.
        shootersTrackLabelView.setOnClickListener(new TracesClickListener(target));

        View beatersTrackLabelView = ButterKnifeUtils.findRequiredView(source, R.id.beatersTrackLabel, "field 'beatersTrackLabel' and method 'onClick'");

        target.beatersTrackLabel = ((TextView) ButterKnifeUtils.castView(beatersTrackLabelView, R.id.beatersTrackLabel, "field 'beatersTrackLabel'", TextView.class));

        this.beatersTrackLabelView = beatersTrackLabelView;

        beatersTrackLabelView.setOnClickListener(new TracesButtonClickListener(target));

        View dogHandlersTrackLabelView = ButterKnifeUtils.findRequiredView(source, R.id.dogHandlersTrackLabel, "field 'dogHandlersTrackLabel' and method 'onClick'");

        target.dogHandlersTrackLabel = ((TextView) ButterKnifeUtils.castView(dogHandlersTrackLabelView, R.id.dogHandlersTrackLabel, "field 'dogHandlersTrackLabel'", TextView.class));

        this.dogHandlersTrackLabelView = dogHandlersTrackLabelView;

        // TracesViewClickListener is also used for dogHandlerInfo.
        dogHandlersTrackLabelView.setOnClickListener(new TracesViewClickListener(target));

        View dogsTrackLabelView = ButterKnifeUtils.findRequiredView(source, R.id.dogsTrackLabel, "field 'dogsTrackLabel' and method 'onClick'");

        target.dogsTrackLabel = ((TextView) ButterKnifeUtils.castView(dogsTrackLabelView, R.id.dogsTrackLabel, "field 'dogsTrackLabel'", TextView.class));

        this.dogsTrackLabelView = dogsTrackLabelView;

        dogsTrackLabelView.setOnClickListener(new TracesClickHandler(target));

        // Name labels are bound the same way; onViewCreated sets their translated text, and
        // onClick lists their ids.
        View myselfLabelView = ButterKnifeUtils.findRequiredView(source, R.id.myselfLabel, "field 'myselfLabel' and method 'onClick'");

        target.myselfLabel = ((TextView) ButterKnifeUtils.castView(myselfLabelView, R.id.myselfLabel, "field 'myselfLabel'", TextView.class));

        this.myselfLabelView = myselfLabelView;

        // The five name labels get TracesActionHandler, TracesTapHandler, TracesPressHandler,
        // TracesHoldHandler and TracesSwipeHandler, one listener object each.
        myselfLabelView.setOnClickListener(new TracesActionHandler(target));

        View shootersLabelView = ButterKnifeUtils.findRequiredView(source, R.id.shootersLabel, "field 'shootersLabel' and method 'onClick'");

        target.shootersLabel = ((TextView) ButterKnifeUtils.castView(shootersLabelView, R.id.shootersLabel, "field 'shootersLabel'", TextView.class));

        this.shootersLabelView = shootersLabelView;

        shootersLabelView.setOnClickListener(new TracesTapHandler(target));

        View beatersLabelView = ButterKnifeUtils.findRequiredView(source, R.id.beatersLabel, "field 'beatersLabel' and method 'onClick'");

        target.beatersLabel = ((TextView) ButterKnifeUtils.castView(beatersLabelView, R.id.beatersLabel, "field 'beatersLabel'", TextView.class));

        this.beatersLabelView = beatersLabelView;

        beatersLabelView.setOnClickListener(new TracesPressHandler(target));

        View dogHandlersLabelView = ButterKnifeUtils.findRequiredView(source, R.id.dogHandlersLabel, "field 'dogHandlersLabel' and method 'onClick'");

        target.dogHandlersLabel = ((TextView) ButterKnifeUtils.castView(dogHandlersLabelView, R.id.dogHandlersLabel, "field 'dogHandlersLabel'", TextView.class));

        this.dogHandlersLabelView = dogHandlersLabelView;

        dogHandlersLabelView.setOnClickListener(new TracesHoldHandler(target));

        View dogsLabelView = ButterKnifeUtils.findRequiredView(source, R.id.dogsLabel, "field 'dogsLabel' and method 'onClick'");

        target.dogsLabel = ((TextView) ButterKnifeUtils.castView(dogsLabelView, R.id.dogsLabel, "field 'dogsLabel'", TextView.class));

        this.dogsLabelView = dogsLabelView;

        dogsLabelView.setOnClickListener(new TracesSwipeHandler(target));

        // Info views are only looked up and given a listener. No fragment field is set, but their
        // ids appear as cases in TracesFragment.onClick.
        View myInfoView = ButterKnifeUtils.findRequiredView(source, R.id.myInfo, "method 'onClick'");

        this.myInfoView = myInfoView;

        // This is the only listener here that takes an argument besides the fragment: the value 1.
        myInfoView.setOnClickListener(new FragmentClickListener(target, 1));

        View shootersInfoView = ButterKnifeUtils.findRequiredView(source, R.id.shootersInfo, "method 'onClick'");

        this.shootersInfoView = shootersInfoView;

        shootersInfoView.setOnClickListener(new TracesClickListener(target));

        View beatersInfoView = ButterKnifeUtils.findRequiredView(source, R.id.beatersInfo, "method 'onClick'");

        this.beatersInfoView = beatersInfoView;

        beatersInfoView.setOnClickListener(new TracesClickHandler2(target));

        View dogHandlerInfoView = ButterKnifeUtils.findRequiredView(source, R.id.dogHandlerInfo, "method 'onClick'");

        this.dogHandlerInfoView = dogHandlerInfoView;

        dogHandlerInfoView.setOnClickListener(new TracesViewClickListener(target));

        View dogInfoView = ButterKnifeUtils.findRequiredView(source, R.id.dogInfo, "method 'onClick'");

        this.dogInfoView = dogInfoView;

        // Listeners are attached in a fixed order: toggles, then track labels, then name labels,
        // then info views.
        dogInfoView.setOnClickListener(new TracesActionClickListener(target));
    }

    @Override
    public final void unbind() {
        TracesFragment target = this.target;
        // Reading and clearing target first makes a second unbind throw IllegalStateException
        // before any view is touched. TracesFragment.onDestroy sets its unbinder to null after
        // unbinding so it cannot call this twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so fragment code that uses them must
        // run only while a binding is live.
        target.myselfToggleButton = null;
        target.shootersToggleButton = null;
        target.beatersToggleButton = null;
        target.dogHandlersToggleButton = null;
        target.dogsToggleButton = null;
        target.myselfTrackLabel = null;
        target.shootersTrackLabel = null;
        target.beatersTrackLabel = null;
        target.dogHandlersTrackLabel = null;
        target.dogsTrackLabel = null;
        target.myselfLabel = null;
        target.shootersLabel = null;
        target.beatersLabel = null;
        target.dogHandlersLabel = null;
        target.dogsLabel = null;

        ((CompoundButton) myselfToggleView).setOnCheckedChangeListener(null);
        // Toggles are kept here as plain View, so their checked-change listener is cleared through
        // a CompoundButton cast before the reference is dropped.
        myselfToggleView = null;
        
        ((CompoundButton) shootersToggleView).setOnCheckedChangeListener(null);
        shootersToggleView = null;
        
        ((CompoundButton) beatersToggleView).setOnCheckedChangeListener(null);
        beatersToggleView = null;
        
        ((CompoundButton) dogHandlersToggleView).setOnCheckedChangeListener(null);
        dogHandlersToggleView = null;
        
        ((CompoundButton) dogsToggleView).setOnCheckedChangeListener(null);
        dogsToggleView = null;
        
        // Click listeners are removed from the track labels, then the name labels, then the info
        // views, the same order in which they were attached.
        myselfTrackLabelView.setOnClickListener(null);
        myselfTrackLabelView = null;
        
        shootersTrackLabelView.setOnClickListener(null);
        shootersTrackLabelView = null;
        
        beatersTrackLabelView.setOnClickListener(null);
        beatersTrackLabelView = null;
        
        dogHandlersTrackLabelView.setOnClickListener(null);
        dogHandlersTrackLabelView = null;
        
        dogsTrackLabelView.setOnClickListener(null);
        dogsTrackLabelView = null;
        
        myselfLabelView.setOnClickListener(null);
        myselfLabelView = null;
        
        shootersLabelView.setOnClickListener(null);
        shootersLabelView = null;
        
        beatersLabelView.setOnClickListener(null);
        beatersLabelView = null;
        
        dogHandlersLabelView.setOnClickListener(null);
        dogHandlersLabelView = null;
        
        dogsLabelView.setOnClickListener(null);
        dogsLabelView = null;
        
        // The info views were never stored in the fragment, so clearing their listener and the
        // reference here is the only cleanup they need.
        myInfoView.setOnClickListener(null);
        myInfoView = null;
        
        shootersInfoView.setOnClickListener(null);
        shootersInfoView = null;
        
        beatersInfoView.setOnClickListener(null);
        beatersInfoView = null;
        
        dogHandlerInfoView.setOnClickListener(null);
        dogHandlerInfoView = null;
        
        dogInfoView.setOnClickListener(null);
        dogInfoView = null;
    }
}
