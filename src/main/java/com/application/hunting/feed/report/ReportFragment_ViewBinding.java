/*
 * Binds the reasons recycler and the question text of ReportFragment to its fields, and clears
 * them again in unbind, which may run only once.
 */
package com.application.hunting.feed.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class ReportFragment_ViewBinding implements Unbinder {
    public ReportFragment target;

    public ReportFragment_ViewBinding(ReportFragment reportFragment, View view) {
        this.target = reportFragment;
        reportFragment.reasonsRecyclerView = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.reasons_recycler_view, "field 'reasonsRecyclerView'", RecyclerView.class);
        reportFragment.questionTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.question_text_view, "field 'questionTextView'"), R.id.question_text_view, "field 'questionTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        ReportFragment reportFragment = this.target;
        // target is cleared first, so a second call throws the IllegalStateException below.
        if (reportFragment != null) {
            this.target = null;
            reportFragment.reasonsRecyclerView = null;
            reportFragment.questionTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
