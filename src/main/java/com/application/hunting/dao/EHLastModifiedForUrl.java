/*
 * Plain value pair of a request URL and its Last-Modified text, stored as one row per URL.
 */
package com.application.hunting.dao;

/**
 * Last-Modified value the server sent for a request URL, sent back as If-Modified-Since.
 */
public class EHLastModifiedForUrl {

    /**
     * Primary key, which the caller must set before insert, since the DAO does not generate it.
     */
    private String url;
    /**
     * Held as text, not parsed into a date.
     */
    private String lastModified;

    public EHLastModifiedForUrl() {
    }

    public EHLastModifiedForUrl(String url) {
        this.url = url;
    }

    public EHLastModifiedForUrl(String url, String lastModified) {
        this.url = url;
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
