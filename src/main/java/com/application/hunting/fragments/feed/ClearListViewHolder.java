/*
 * Row holder for a list header whose clear button opens a yes/no confirmation dialog picked by
 * clearMode. The owning ItemListAdapter supplies the host fragment through its callbacks field.
 * The dialog is shown in that host's parent fragment manager with the host as its target, so the
 * host gets the answer under a request code that differs per mode.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class ClearListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ItemListAdapter adapter;

    public final TextView headerView;
    public final RelativeLayout clearButton;
    /**
     * Set from outside this class; only 2 and 4 open a dialog, and any other value makes the clear
     * button do nothing.
     */
    public int clearMode;

    public ClearListViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.headerView = view.findViewById(R.id.headerView);
        this.clearButton = view.findViewById(R.id.headerClearBtn);
        this.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment host = adapter.callbacks;
        switch (clearMode) {
            case 2:
                FragmentManager fragmentManager = host.getParentFragmentManager();
                String tag = SimpleDialog.class.getName() + ":ClearListDeniedFollowers";
                // Looking the dialog up by tag first reuses one that is already in the fragment
                // manager, so only a newly built dialog gets its texts and target set here.
                SimpleDialog simpleDalog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                if (simpleDalog == null) {
                    simpleDalog = SimpleDialog.newYesNoInstance(
                            host.getString(R.string.feed_clear_list_title),
                            host.getString(R.string.feed_clear_list_denied_users_message),
                            -1, null);
                    simpleDalog.markOfflineDisabled();
                    // Request code 7001 lets the host tell a denied-followers confirmation apart
                    // from the stopped-following one, which uses 7002.
                    simpleDalog.setTargetFragment(host, 7001);
                }
                simpleDalog.show(fragmentManager, tag);
                break;
            case 4:
                FragmentManager fragmentManager2 = host.getParentFragmentManager();
                // Same steps as case 2, but with its own tag, message and request code, so the two
                // dialogs are kept apart in the fragment manager.
                String tag2 = SimpleDialog.class.getName() + ":ClearListStoppedFollowing";
                SimpleDialog simpleDalog2 = (SimpleDialog) fragmentManager2.findFragmentByTag(tag2);
                if (simpleDalog2 == null) {
                    simpleDalog2 = SimpleDialog.newYesNoInstance(
                            host.getString(R.string.feed_clear_list_title),
                            host.getString(R.string.feed_clear_list_stopped_following_message),
                            -1, null);
                    simpleDalog2.markOfflineDisabled();
                    simpleDalog2.setTargetFragment(host, 7002);
                }
                simpleDalog2.show(fragmentManager2, tag2);
                break;
        }
    }
}
