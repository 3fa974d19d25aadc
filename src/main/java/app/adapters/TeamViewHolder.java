/*
 * Handles a tap on a team check box by adding or removing that team's id in the search presenter's
 * searchTeams list, then re-running the conversation search with the last query. A check box
 * toggles before its click listener runs, so isChecked() already gives the new state.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.syledor.conversation.ConversationSearchPresenter;
import app.syledor.conversation.UserPickerHolder;

public final class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CheckBox checkBox;
    public int teamId;
    public WeakReference listenerRef;

    @Override
    public final void onClick(View view) {
        UserPickerHolder holder;
        ConversationSearchPresenter presenter;
        ArrayList teams;
        int i;

        holder = (UserPickerHolder) listenerRef.get();
        boolean checked = checkBox.isChecked();
        presenter = holder.fragment.searchRequest;
        teams = presenter.searchTeams;
        if (!checked) {
            i = 0;
            // Removes only the first Long equal to teamId; for example, searchTeams [5, 9] with
            // teamId 9 becomes [5]. Elements must be Long or the cast throws.
            while (i < teams.size()) {
                if (((Long) teams.get(i)).longValue() == teamId) {
                    teams.remove(i);
                    break;
                }
                i++;
            }
        } else {
            teams.add(Long.valueOf(teamId));
        }
        presenter.searchConversations(presenter.lastQuery, teams);
    }

    public TeamViewHolder(View view) {
        super(view);
    }
}
