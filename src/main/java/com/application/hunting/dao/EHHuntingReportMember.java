package com.application.hunting.dao;

/**
 * Hunter taking part in a report. id is the user id; it is null for a name typed in by hand.
 */
public class EHHuntingReportMember {

    private Long id;
    private String fullName;
    private Long reportId;

    public EHHuntingReportMember() {
    }

    public EHHuntingReportMember(Long id, String fullName, Long reportId) {
        this.id = id;
        this.fullName = fullName;
        this.reportId = reportId;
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

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }
}
