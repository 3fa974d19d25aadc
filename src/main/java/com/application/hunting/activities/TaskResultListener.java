package com.application.hunting.activities;

import network.ResponseCallback;
import app.velvodex.ui.HuntingReportCreateFragment;

import com.application.hunting.network.error.EHAPIError;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Shows the report create fragment after a request, or continues a task with its result. */
public final class TaskResultListener implements ResponseCallback, Continuation {
	/**
	 * Field types depend on the constructor used: either task plus completion source, or feed
	 * activity plus report fragment. Calling the other role's methods throws ClassCastException.
	 */
	public final Object target;
	public final Object payload;
	
	@Override
	public Object then(Task task) {
		// A failed task passes its exception on, or completes the source with null when there is none; a successful
		// task leaves the source untouched.
		if (!task.isSuccessful()) {
			if (task.getException() != null) {
				((TaskCompletionSource) payload).trySetException(((Task) target).getException());
			} else {
				((TaskCompletionSource) payload).trySetResult(null);
			}
		}
		
		return ((TaskCompletionSource) payload).getTask();
	}
	
	public TaskResultListener(TaskCompletionSource completionSource, Task task) {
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
