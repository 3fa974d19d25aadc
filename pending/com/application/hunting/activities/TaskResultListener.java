package com.application.hunting.activities;

import network.ResponseCallback;
import app.velvodex.ui.HuntingReportCreateFragment;

import com.application.hunting.network.error.EHAPIError;

/** Shows the report create fragment after a request, or continues a task with its result. */
public final class TaskResultListener implements ResponseCallback, j9.b_2 {
	/**
	 * Field types depend on the constructor used: either task plus completion source, or feed
	 * activity plus report fragment. Calling the other role's methods throws ClassCastException.
	 */
	public final Object target;
	public final Object payload;
	
	@Override
	public Object c(j9.i_2 task) {
		// A failed task passes its exception on, or calls d(null) when there is none; a successful
		// task leaves the source untouched.
		if (!task.isSuccessful()) {
			if (task.getException() != null) {
				((j9.j_2) payload).a(((j9.i_2) target).getException());
			} else {
				((j9.j_2) payload).d(null);
			}
		}
		
		return ((j9.j_2) payload).a;
	}
	
	public TaskResultListener(j9.j_2 completionSource, j9.i_2 task) {
		this.payload = completionSource;
		this.target = task;
	}
	
	@Override
	public void onError(EHAPIError errorEvent) {
		((FeedActivity) target).showFragment(((HuntingReportCreateFragment) payload), "i6.f", true);
	}
	
	@Override
	public void onSuccess(Object result) {
		((FeedActivity) target).showFragment(((HuntingReportCreateFragment) this.payload), "i6.f", true);
	}
	
	public TaskResultListener(FeedActivity feedActivity, HuntingReportCreateFragment pendingRequest) {
		this.target = feedActivity;
		this.payload = pendingRequest;
	}
}
