/*
 * Binds the team title, team spinner and send button of PostReceiversFragment to its fields, and
 * routes send-button clicks through a FragmentClickListener. unbind reverses this and works once
 * per binding.
 */
package com.application.hunting.feed.post;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;
import app.feed.receivers.FragmentClickListener;

public class PostReceiversFragment_ViewBinding implements Unbinder {
    public PostReceiversFragment target;
    /**
     * Kept so unbind can remove the click listener.
     */
    public View sendButtonView;

    public PostReceiversFragment_ViewBinding(final PostReceiversFragment postReceiversFragment, View view) {
        this.target = postReceiversFragment;
        postReceiversFragment.teamTitle = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.team_title, "field 'teamTitle'", TextView.class);
        postReceiversFragment.teamSpinner = (Spinner) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.team_spinner, "field 'teamSpinner'"), R.id.team_spinner, "field 'teamSpinner'", Spinner.class);
        // The same lookup serves both the sendButton field and the click listener.
        View findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.send_button, "field 'sendButton' and method 'onClick'");
        postReceiversFragment.sendButton = (Button) ButterKnifeUtils.castView(findRequiredView, R.id.send_button, "field 'sendButton'", Button.class);
        this.sendButtonView = findRequiredView;
        // Clicks on the send button go to a FragmentClickListener that holds the fragment.
        findRequiredView.setOnClickListener(new FragmentClickListener(postReceiversFragment));
    }

    @Override
    public final void unbind() {
        // target is cleared first, so a second unbind call reaches the IllegalStateException
        // below.
        PostReceiversFragment postReceiversFragment = this.target;
        if (postReceiversFragment != null) {
            this.target = null;
            postReceiversFragment.teamTitle = null;
            postReceiversFragment.teamSpinner = null;
            postReceiversFragment.sendButton = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // holds the fragment.
            this.sendButtonView.setOnClickListener(null);
            this.sendButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
