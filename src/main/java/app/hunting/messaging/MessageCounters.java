package app.hunting.messaging;

import counters.CountersUpdatedEvent;
import app.injection.AppComponent;
import app.model.FeedStatus;

import com.application.hunting.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds per-team message counters and unread conversation ids, and writes both to preferences.
 */
public final class MessageCounters {
    public FeedStatus.TeamCounts currentCounter;
    public FeedStatus counterPref;
    public List unreadConversationIds;

    /**
     * When set, only the current team's counter is kept and stored, and lookups for other teams
     * return null.
     */
    public static boolean sendUpdates;

    public static MessageCounters instance;

    /**
     * Returns the calendar count only; a null counter counts as 0.
     */
    public static int totalOf(FeedStatus.TeamCounts teamCounts) {
        return teamCounts != null ? teamCounts.getCalendarCount() : 0;
    }

    /**
     * Team id 0 always yields null. Any other id returns the stored counter for that team, or a
     * new zeroed one added to the stored list so it is written on the next save.
     */
    public final FeedStatus.TeamCounts findOrCreateCounter(int teamId) {
        Object obj = null;
        if (teamId != 0) {
            Iterator iterator;
            FeedStatus.TeamCounts pref_counter;
            List<FeedStatus.TeamCounts> pref_counters = this.counterPref.getTeams();
            if (pref_counters != null) {
                iterator = pref_counters.iterator();
                while (iterator.hasNext()) {
                    pref_counter = (FeedStatus.TeamCounts)iterator.next();
                    if (pref_counter.getTeamId() == teamId) {
                        obj = pref_counter;
                        break;
                    }
                }
            }
            if (obj == null) {
                // without stored teams the new counter goes into a temporary list only
                if (pref_counters == null) {
                    pref_counters = new ArrayList<FeedStatus.TeamCounts>();
                }
                obj = new FeedStatus.TeamCounts(teamId, 0, 0);
                pref_counters.add((FeedStatus.TeamCounts)obj);
            }
        }
        return (FeedStatus.TeamCounts)obj;
    }

    public final FeedStatus.TeamCounts getCounterFor(int teamId) {
        Object counter = null;
        // In sendUpdates mode nothing is created, so any team other than the current one gets
        // null.
        if (sendUpdates) {
            if (teamId == AppPreferences.getTeamId()) {
                counter = this.currentCounter;
            }
        }
        else {
            counter = this.findOrCreateCounter(teamId);
        }
        return (FeedStatus.TeamCounts)counter;
    }

    /**
     * Saves the unread ids first, then posts CountersUpdatedEvent so listeners read the saved state.
     */
    public final synchronized void persistUnreadConversations() {
        AppPreferences.putJsonPref(this.unreadConversationIds, "unreadSyledorConversationIdsPref");

        AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
    }

    /**
     * A null feedStatus starts from an empty FeedStatus, so the current-team lookup below never
     * runs on a null counterPref.
     */
    public final synchronized void loadCounters(FeedStatus feedStatus) {
        List<FeedStatus.TeamCounts> teams;
        FeedStatus.TeamCounts currentCounter;
        if (feedStatus != null) {
            this.counterPref = feedStatus;
        }
        else {
            this.counterPref = new FeedStatus();
        }
        this.currentCounter = this.findOrCreateCounter(AppPreferences.getTeamId());

        // Trims the stored teams to at most the current counter before saving; with team id 0 the
        // list is empty.
        if (sendUpdates) {
            teams = new ArrayList<FeedStatus.TeamCounts>();
            currentCounter = this.currentCounter;
            if (currentCounter != null) {
                teams.add(currentCounter);
            }
            this.counterPref.setTeams(teams);
        }
        AppPreferences.putJsonPref(this.counterPref, "msgCountersPref");

        AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
    }

    /**
     * A null list becomes empty, so unreadConversationIds is never null after this call.
     */
    public final synchronized void setUnreadConversationIds(List uCids) {
        if (uCids != null) {
            this.unreadConversationIds = uCids;
        }
        else {
            this.unreadConversationIds = new ArrayList<Long>();
        }
        this.persistUnreadConversations();
    }

    public static synchronized MessageCounters getInstance() {
        if (MessageCounters.instance == null) {
            MessageCounters.instance = new MessageCounters();

            // Defaults are set before loading so the instance is usable even though loadCounters
            // posts an event partway through creation.
            MessageCounters.instance.counterPref = new FeedStatus();
            MessageCounters.instance.currentCounter = null;
            MessageCounters.instance.unreadConversationIds = new ArrayList();

            // Counters load before unread ids, so CountersUpdatedEvent is posted twice while the
            // instance is created.
            MessageCounters.instance.loadCounters((FeedStatus) AppPreferences.readJsonPref("msgCountersPref", FeedStatus.class, null));
            MessageCounters.instance.setUnreadConversationIds(AppPreferences.getUnreadConversationIds());
        }
        return MessageCounters.instance;
    }

    public static synchronized MessageCounters reset(boolean b) {
        // The flag is set before the new instance is built, so its loadCounters already trims to
        // the current team.
        MessageCounters.sendUpdates = b;

        MessageCounters.instance = null;
        return MessageCounters.getInstance();
    }


    /**
     * The unread feed post count, read from the stored counters.
     */
    public final FeedCounter feedCounter = new FeedCounter();

    /**
     * Reads the feed count of the counters currently held.
     */
    public final class FeedCounter {
        public int getCount() {
            return counterPref.getFeedCount();
        }
    }
}
