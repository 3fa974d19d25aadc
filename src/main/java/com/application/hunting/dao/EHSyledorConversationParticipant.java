/*
 * Holds one conversation participant as read from or written to storage, with the conversation it
 * belongs to in syledorConversationId. hasProfileImage and getProfileImageUrl derive display data
 * from imageFilename. The URL is built by ImageUrlHelper from the participant id, the filename and
 * the "thumb_" prefix, while EHSymbol passes only a filename and the prefix.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import images.ImageUrlHelper;

/**
 * Participant of a conversation; syledorConversationId links the row to the conversation.
 */
public class EHSyledorConversationParticipant {

    private Long id;
    private String fullName;
    private String imageFilename;
    private Long syledorConversationId;

    public EHSyledorConversationParticipant() {
    }

    public EHSyledorConversationParticipant(Long id, String fullName, String imageFilename, Long syledorConversationId) {
        this.id = id;
        this.fullName = fullName;
        this.imageFilename = imageFilename;
        this.syledorConversationId = syledorConversationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getSyledorConversationId() {
        return syledorConversationId;
    }

    public void setSyledorConversationId(Long syledorConversationId) {
        this.syledorConversationId = syledorConversationId;
    }

    /** A null or empty filename both mean no profile image. */
    public boolean hasProfileImage() {
        return !TextUtils.isEmpty(imageFilename);
    }

    public String getProfileImageUrl() {
        // Builds a URL whatever imageFilename holds, null and empty included; hasProfileImage is
        // the test that tells those cases apart.
        return ImageUrlHelper.getImageUrl(id, imageFilename, "thumb_");
    }
}
