/*
 * Holds one country row, an id and a name, which EHCountryDao reads and writes.
 */
package com.application.hunting.dao;

/**
 * Country referenced by user addresses.
 */
public class EHCountry {

    private Long id;
    private String name;

    public EHCountry() {
    }

    public EHCountry(Long id, String name) {
        this.id = id;
        this.name = name;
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

    @Override
    public String toString() {
        // Null fields print as text, so id 7 with no name gives "id: 7 | name: null".
        return "id: " + id + " | name: " + name;
    }
}
