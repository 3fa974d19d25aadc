/*
 * Turns one team from the login response into a list row with three text fields: the team name, a
 * notification badge and a not-available-offline note. The constructor reads the shared message
 * counters and whether network login is paused. From these it sets the badge value, the name color
 * and which fields are visible. The row's item id is the team id, and the color and visibility
 * choices are exposed through getters.
 */
package com.application.hunting.login.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.List;

import app.hunting.messaging.MessageCounters;
import app.login.NetworkLoginManager;
import app.login.team.TeamToItemConverter;
import app.model.FeedStatus;
import app.strings.TranslationManager;

public class SelectTeamItem extends TextFieldsButtonsItem {

    private final UsernameAndPasswordLogin$Response.Team team;
    private int field1TextColorRes;
    private boolean field2Visible;
    private boolean field3Visible;

    public SelectTeamItem(UsernameAndPasswordLogin$Response.Team team) {
        this.team = team;

        TranslationManager localeManager = TranslationManager.getInstance();

        int teamId = team.getId();
        boolean premiumTeam = team.isPremiumTeam();
        String teamName = team.getName();

        MessageCounters messageCounters = MessageCounters.getInstance();

        // This total and the chat count below both come from the same per-team counter entry. Only
        // the chat count is guarded against a missing entry, where it becomes 0.
        int chatsBubblesCount = MessageCounters.totalOf(messageCounters.getCounterFor(teamId));

        FeedStatus.TeamCounts teamCounts = messageCounters.getCounterFor(teamId);
        int sharedFilesBubblesCount = teamCounts != null ? teamCounts.getChatCount() : 0;
        // The badge is the sum of both values. For example, a total of 3 and a chat count of 2
        // give a badge of 5.
        int teamNotificationsBubblesCount = chatsBubblesCount + sharedFilesBubblesCount;

        NetworkLoginManager networkLoginManager = NetworkLoginManager.getInstance();
        // The pause state is read once at construction, so visibility reflects the state at that
        // moment.
        boolean notPaused = !networkLoginManager.paused.get();

        boolean availableOffline = team.isAvailableOffline();

        this.setItemId((long) teamId);

        this.setField1Text(teamName);
        // Premium teams show their name in black, other teams in gray.
        this.setField1TextColorRes(premiumTeam ? R.color.black : R.color.gray);
        this.setField2Text(teamNotificationsBubblesCount + "");
        // The badge shows only while login is not paused and its count is above zero.
        this.setField2Visible(notPaused && teamNotificationsBubblesCount > 0);
        this.setField3Text(
                availableOffline ? "" : localeManager.translateResource(R.string.text_not_available_offline));
        // The offline note shows only while paused and only for teams not available offline. For
        // offline-capable teams its text is empty anyway.
        this.setField3Visible(!notPaused && !availableOffline);
    }

    /**
     * Converts each response team into a row through TeamToItemConverter.
     */
    public static List<SelectTeamItem> getListFrom(List<UsernameAndPasswordLogin$Response.Team> objects) {
        return Item.getListFrom(objects, new TeamToItemConverter());
    }

    public int getField1TextColorRes() {
        return field1TextColorRes;
    }

    public UsernameAndPasswordLogin$Response.Team getTeam() {
        return team;
    }

    public boolean isField2Visible() {
        return field2Visible;
    }

    public boolean isField3Visible() {
        return field3Visible;
    }

    public void setField1TextColorRes(int field1TextColorRes) {
        this.field1TextColorRes = field1TextColorRes;
    }

    public void setField2Visible(boolean field2Visible) {
        this.field2Visible = field2Visible;
    }

    public void setField3Visible(boolean field3Visible) {
        this.field3Visible = field3Visible;
    }
}
