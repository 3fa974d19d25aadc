package com.application.hunting.dao;

/**
 * Hunt type a report can name. The id is the code stored in the report's huntType.
 */
public class EHHuntType {

    private String id;
    private String name;

    public EHHuntType() {
    }

    public EHHuntType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
