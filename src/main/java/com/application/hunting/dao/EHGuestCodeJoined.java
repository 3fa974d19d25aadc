/*
 * Plain holder for one EHGUEST_CODE_JOINED row, built by EHGuestCodeJoinedDao from the columns id,
 * fullName and guestCodeId, in that order.
 */
package com.application.hunting.dao;

/**
 * User who joined the team with a guest code; guestCodeId links the row to the code.
 */
public class EHGuestCodeJoined {

    /**
     * Not a primary key: the table accepts the same id under another guestCodeId, and only the
     * pair is unique.
     */
    private Long id;
    private String fullName;
    private Long guestCodeId;

    public EHGuestCodeJoined() {
    }

    public EHGuestCodeJoined(Long id, String fullName, Long guestCodeId) {
        this.id = id;
        this.fullName = fullName;
        this.guestCodeId = guestCodeId;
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

    public Long getGuestCodeId() {
        return guestCodeId;
    }

    public void setGuestCodeId(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
    }
}
