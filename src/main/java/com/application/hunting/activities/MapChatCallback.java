/*
 * After a chat request succeeds, refreshes the hunting badge and cancels chat notifications for
 * the current team.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;

import androidx.core.widget.PushMessageUtils;
import network.BaseCallback;

public final class MapChatCallback extends BaseCallback<Void> {

    public final MapActivity activity;

    public MapChatCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        activity.updateHuntingBadge();

        int currentTeamId = AppPreferences.getTeamId();
        // A stored team id of 0 is passed on as null; any other id, say 12, is boxed and passed as
        // 12.
        Integer teamId = currentTeamId == 0 ? null : currentTeamId;

        PushMessageUtils.cancelNotifications(CloudMessageData$Category.CHAT, teamId, null);
    }
}
