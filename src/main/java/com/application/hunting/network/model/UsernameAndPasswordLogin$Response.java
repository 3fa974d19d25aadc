/*
 * Holds the account details returned after a username and password login: identity, address,
 * language, feed counters, roles, teams, and flags for a password change or an email unsubscribe
 * prompt. The nested Team class describes one membership with its roles, member status and
 * subscription, and derives basic or premium standing from them. UserInfo is built from this
 * object's getters.
 */
package com.application.hunting.network.model;

import android.text.TextUtils;

import app.model.Address;
import app.model.FeedStatus;

import com.application.hunting.AppPreferences;
import com.application.hunting.enums.calendar.WhoCanAnswer;
import com.application.hunting.network.model.feed.NewMember$UserRole;

import java.io.Serializable;
import java.util.ArrayList;

public class UsernameAndPasswordLogin$Response {
    private Address address;

    private String countryIsoCode;

    private String email;

    private String fileServerUrl;

    private Long id;

    private String imageFilename;

    private String language;

    private FeedStatus msgcounters;

    private ArrayList<String> roles;

    private String teamName;

    private ArrayList<Team> teams;

    private String username;

    /**
     * A primitive int, so it reads 0 when no team id was set.
     */
    private int teamId;

    private boolean needChangePassword = false;

    private String needChangePasswordReason;

    private String unsubscribeEmailPopupText;

    private boolean showUnsubscribeEmailPopup = false;

    public static class Team implements Serializable {
        public static final String BASIC_MEMBER_STATUS = "BASIC";
        public static final String ETRACK_PLUS_SUBSCRIPTION = "ETRACK_PLUS";

        private int id;
        private String name;

        private ArrayList<String> roles;

        private String countryIsoCode;

        private String memberStatus;
        private String subscription;

        private String whoCanAnswerInCalendar;

        /**
         * Both constructors leave every field but the id at its default.
         */
        public Team() {
        }

        public Team(int id) {
            this.id = id;
        }

        public String getCountryIsoCode() {
            return countryIsoCode;
        }

        public int getId() {
            return id;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public String getName() {
            return name;
        }

        public ArrayList<String> getRoles() {
            return roles;
        }

        public String getSubscription() {
            return subscription;
        }

        public WhoCanAnswer getWhoCanAnswerCalendarInvitation() {
            return WhoCanAnswer.fromString(whoCanAnswerInCalendar);
        }

        /**
         * Compared ignoring case, so "etrack_plus" also matches; a null subscription gives false.
         */
        public boolean hasETrackPlusSubscription() {
            return subscription != null && subscription.equalsIgnoreCase(ETRACK_PLUS_SUBSCRIPTION);
        }

        /**
         * Roles are stored as strings and matched against the enum constant's name, so the case
         * must match exactly.
         */
        public boolean hasRole(NewMember$UserRole role) {
            return roles != null && roles.contains(role.name());
        }

        public boolean isAvailableOffline() {
            // The int id is widened to long to match the ids held in the preferences collection.
            return AppPreferences.getTeamsAvailableOffline().contains((long)id);
        }

        /**
         * Only the member status counts here; isRealBasicTeam also counts an ETRACK_PLUS
         * subscription.
         */
        public boolean isPremiumTeam() {
            return !memberStatus.equalsIgnoreCase(BASIC_MEMBER_STATUS);
        }

        public boolean isRealBasicTeam() {
            // A team counts as basic when its status is BASIC or it has the ETRACK_PLUS
            // subscription. For example, a non-BASIC status with an ETRACK_PLUS subscription makes
            // isPremiumTeam true but isRealPremiumTeam false.
            return memberStatus.equalsIgnoreCase(BASIC_MEMBER_STATUS) || hasETrackPlusSubscription();
        }

        public boolean isRealPremiumTeam() {
            return !isRealBasicTeam();
        }

        public void setRoles(ArrayList<String> roles) {
            this.roles = roles;
        }

        @Override
        public String toString() {
            return String.format("id: %d | name: %s | countryIsoCode: %s | memberStatus: %s | subscription: %s | whoCanAnswerInCalendar: %s | roles: %s",
                    id,
                    name,
                    countryIsoCode,
                    memberStatus,
                    subscription,
                    whoCanAnswerInCalendar,
                    roles);
        }
    }

    public final String getEmail() {
        return email;
    }

    public final String getFileServerUrl() {
        return fileServerUrl;
    }

    public final Long getId() {
        return id;
    }

    public final String getImageFilename() {
        return imageFilename;
    }

    public final String getLanguage() {
        return language;
    }

    public final FeedStatus getMsgCounters() {
        // Created on first access when absent, so callers never get null and later calls share the
        // same object.
        if (msgcounters == null) {
            msgcounters = new FeedStatus();
        }

        return msgcounters;
    }

    public final String getNeedChangePasswordReason() {
        return needChangePasswordReason;
    }

    public final int getTeamId() {
        return teamId;
    }

    /**
     * Raw list type, so callers must cast its elements to Team.
     */
    public final ArrayList getTeams() {
        return teams;
    }

    public final String getUnsubscribeEmailPopupText() {
        return unsubscribeEmailPopupText;
    }

    public final String getCountryIsoCode() {
        // Falls back to the address country when the direct code is null or empty, and returns
        // null if there is no address.
        if (!TextUtils.isEmpty(countryIsoCode)) {
            return countryIsoCode;
        } else if (address != null) {
            return address.getCountryIsoCode();
        }

        return null;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public final boolean isShowUnsubscribeEmailPopup() {
        return showUnsubscribeEmailPopup;
    }

    @Override
    public final String toString() {
        // A null teams list is printed as "[]" and a missing address as null.
        return String.format("id: %s | username: %s | email: %s | address: %s | imageFilename: %s | roles: %s | teamId: %d | teamName: %s | fileServerUrl: %s | teams: %s | language: %s | msgcounters: %s | needChangePassword: %s | needChangePasswordReason: %s",
                id,
                username,
                email,
                address != null ? address.toString() : null,
                imageFilename,
                roles.toString(),
                teamId,
                teamName,
                fileServerUrl,
                teams != null ? teams.toString() : "[]",
                language,
                msgcounters,
                needChangePassword,
                needChangePasswordReason);
    }
}
