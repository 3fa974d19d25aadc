/*
 * Maps four Nordic countries to their two-letter ISO codes. fromIsoCode matches
 * case-insensitively, so "se" gives SWEDEN, and it returns null for a null or unknown code.
 */
package com.application.hunting.map.enums;

public enum Country {
    SWEDEN("SE"),
    NORWAY("NO"),
    FINLAND("FI"),
    DENMARK("DK");

    public static Country fromIsoCode(String isoCode) {
        if (isoCode != null) {
            for (Country country: Country.values()) {
                if (country.getIsoCode().equalsIgnoreCase(isoCode)) {
                    return country;
                }
            }
        }
        return null;
    }

    private String isoCode;

    Country(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
