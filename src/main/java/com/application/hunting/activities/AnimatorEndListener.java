package com.application.hunting.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Adapter to listen for the end of an animation of the feed or a side sheet. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
	public final int actionKind;
	public final Object target;
	
	/**
	 * Constructs an adapter that will listen for the end of the animation.
	 * @param target - feed activity or side sheet behaviour to update.
	 * @param actionKind - kind of actions to perform at the end of the animation.
	 */
	public AnimatorEndListener(Object target, int actionKind) {
		this.actionKind = actionKind;
		this.target = target;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		// actionKind 0 requires target to be a FeedActivity; any other value requires a
		// SideSheetBehavior. A mismatch throws ClassCastException.
		switch (actionKind) {
			default: {
				SideSheetBehavior<?> behaviour = (SideSheetBehavior) target;
				behaviour.setState(SideSheetBehavior.STATE_HIDDEN);
				
				break;
			} case 0: {
				((FeedActivity) target).binding.overlayView.setVisibility(View.GONE);
				break;
			}
		}
	} // end method onAnimationEnd
} // end class AnimatorEndListener
