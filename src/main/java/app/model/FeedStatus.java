package app.model;

import java.util.List;

/**
 * Unread message counters as the server sends them with login and team switch: the feed count
 * and, per team, the chat and calendar counts. The app keeps them in preferences as JSON.
 */
public class FeedStatus {

    private int feedCount;
    private List<TeamCounts> teams;

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    /** The per-team counters; null when none were sent or stored. */
    public List<TeamCounts> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamCounts> teams) {
        this.teams = teams;
    }

    @Override
    public String toString() {
        return String.format("feedCount: %d | teams: %s", feedCount, teams);
    }

    /** Unread chat messages and calendar events of one team. */
    public static class TeamCounts {

        private int teamId;
        private int chatCount;
        private int calendarCount;

        public TeamCounts() {
        }

        public TeamCounts(int teamId, int chatCount, int calendarCount) {
            this.teamId = teamId;
            this.chatCount = chatCount;
            this.calendarCount = calendarCount;
        }

        public int getTeamId() {
            return teamId;
        }

        public int getChatCount() {
            return chatCount;
        }

        public void setChatCount(int chatCount) {
            this.chatCount = chatCount;
        }

        public int getCalendarCount() {
            return calendarCount;
        }

        public void setCalendarCount(int calendarCount) {
            this.calendarCount = calendarCount;
        }

        @Override
        public String toString() {
            return String.format("teamId: %d | chatCount: %d | calendarCount: %d", teamId, chatCount, calendarCount);
        }
    }
}
