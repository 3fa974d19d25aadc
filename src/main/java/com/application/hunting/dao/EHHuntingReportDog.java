package com.application.hunting.dao;

/**
 * Dog taking part in a report. id is the dog id; it is null for a name typed in by hand.
 */
public class EHHuntingReportDog {

    private Long id;
    private String name;
    private Long reportId;

    public EHHuntingReportDog() {
    }

    public EHHuntingReportDog(Long id, String name, Long reportId) {
        this.id = id;
        this.name = name;
        this.reportId = reportId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }
}
