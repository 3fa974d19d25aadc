package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.enums.calendar.WhoCanAnswer;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;

import app.strings.TranslationManager;

import images.ImageUrlHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Invitation of one user to a calendar event. answer and typeSending hold the wire strings of
 * InvitationAnswer and InvitationTypeSending.
 */
public class EHCalendarInvitation {

    private Long id;
    private Long eventId;
    private Long userId;
    private String fullName;
    private String imageFilename;
    private String answer;
    private String comment;
    private String typeSending;

    public EHCalendarInvitation() {
    }

    public EHCalendarInvitation(Long id, Long eventId, Long userId, String fullName, String imageFilename, String answer, String comment, String typeSending) {
        this.id = id;
        this.eventId = eventId;
        this.userId = userId;
        this.fullName = fullName;
        this.imageFilename = imageFilename;
        this.answer = answer;
        this.comment = comment;
        this.typeSending = typeSending;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTypeSending() {
        return typeSending;
    }

    public void setTypeSending(String typeSending) {
        this.typeSending = typeSending;
    }

    public InvitationAnswer getInvitationAnswer() {
        return InvitationAnswer.fromString(answer);
    }

    /** Null when typeSending is missing or unknown. */
    public InvitationTypeSending getInvitationTypeSending() {
        return InvitationTypeSending.fromString(typeSending);
    }

    /** A null or empty filename both mean no image. */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imageFilename);
    }

    public String getImageUrl() {
        return ImageUrlHelper.getImageUrl(userId, imageFilename, "");
    }

    /**
     * Whether the user userId may answer this invitation, following the team's calendar setting.
     * The invited user may always answer their own invitation; without a setting only they may.
     */
    public boolean canUserReply(UsernameAndPasswordLogin$Response.Team team, Long userId) {
        boolean ownInvitation = this.userId != null && this.userId.equals(userId);
        WhoCanAnswer whoCanAnswer = team != null ? team.getWhoCanAnswerCalendarInvitation() : null;
        if (whoCanAnswer == null) {
            return ownInvitation;
        }
        switch (whoCanAnswer) {
            case EVERYBODY:
                return true;
            case PERSON_AND_TEAMADMIN:
                return ownInvitation || team.hasRole(NewMember$UserRole.ROLE_TEAMADMIN);
            default:
                return ownInvitation;
        }
    }

    /** Orders invitations by full name, case-insensitively; missing names come first. */
    public static Comparator<EHCalendarInvitation> fullNameComparator() {
        return new Comparator<EHCalendarInvitation>() {
            @Override
            public int compare(EHCalendarInvitation first, EHCalendarInvitation second) {
                String a = first.getFullName() != null ? first.getFullName() : "";
                String b = second.getFullName() != null ? second.getFullName() : "";
                return a.compareToIgnoreCase(b);
            }
        };
    }

    /** Answer to an invitation. NULL is an invitation not answered yet, UNEXPECTED an unknown answer. */
    public enum InvitationAnswer {
        YES("YES"),
        NO("NO"),
        MAYBE("MAYBE"),
        NULL(null),
        UNEXPECTED("UNEXPECTED");

        private final String value;

        InvitationAnswer(String value) {
            this.value = value;
        }

        /** The string sent to and stored from the server; null for NULL. */
        public String asString() {
            return value;
        }

        public String getLocalizedTitle() {
            TranslationManager translator = TranslationManager.getInstance();
            switch (this) {
                case YES:
                    return translator.translateResource(R.string.yes_button);
                case NO:
                    return translator.translateResource(R.string.no_button);
                case MAYBE:
                    return translator.translateResource(R.string.maybe_button);
                default:
                    return translator.translateResource(R.string.answer_to_invitation);
            }
        }

        /** A null text gives NULL and any text that matches no answer gives UNEXPECTED. */
        public static InvitationAnswer fromString(String text) {
            if (text == null) {
                return NULL;
            }
            for (InvitationAnswer answer : values()) {
                if (text.equals(answer.value)) {
                    return answer;
                }
            }
            return UNEXPECTED;
        }

        /** All answers in declaration order, without the excluded ones. */
        public static List<InvitationAnswer> getAllAnswers(List<InvitationAnswer> excluded) {
            List<InvitationAnswer> answers = new ArrayList<>();
            for (InvitationAnswer answer : values()) {
                if (excluded == null || !excluded.contains(answer)) {
                    answers.add(answer);
                }
            }
            return answers;
        }
    }

    /** How the invitation is sent to the user. */
    public enum InvitationTypeSending {
        SMS("SMS"),
        EMAIL("EMAIL"),
        BOTH("BOTH"),
        NOSEND("NOSEND");

        private final String value;

        InvitationTypeSending(String value) {
            this.value = value;
        }

        public String asString() {
            return value;
        }

        /** Exact match on the stored string; null for null or unknown text. */
        public static InvitationTypeSending fromString(String text) {
            for (InvitationTypeSending typeSending : values()) {
                if (typeSending.value.equals(text)) {
                    return typeSending;
                }
            }
            return null;
        }
    }
}
