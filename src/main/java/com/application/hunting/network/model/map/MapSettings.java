package com.application.hunting.network.model.map;

import com.application.hunting.EasyhuntApp;

import app.text.CharSequenceUtils;

public class MapSettings {
    /**
     * Every instance carries this id, so there is only ever one settings row;
     * MapStyleLoader.loadMapSettings queries by it.
     */
    public static final Long FIXED_ID = 1L;
    private final Long id = FIXED_ID;
    private String propertyBoundariesCacheUrl;
    private String mapboxStyleUrl;
    private String norrlandMapboxStyleUrl;

    private HereCopyrights hereCopyrights;
    private Long hereCopyrightsUpdateTime;

    public final HereCopyrights getHereCopyrights() {
        return this.hereCopyrights;
    }

    public final Long getHereCopyrightsUpdateTime() {
        return this.hereCopyrightsUpdateTime;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getMapboxStyleUrl() {
        String string = this.mapboxStyleUrl;
        if (string == null) {
            string = "";
        }
        return string;
    }

    public final String getNorrlandMapboxStyleUrl() {
        String string = this.norrlandMapboxStyleUrl;
        if (string == null) {
            string = "";
        }
        return string;
    }

    public final String getPropertyBoundariesCacheUrl() {
        String string = this.propertyBoundariesCacheUrl;
        if (string == null) {
            string = "";
        }
        return string;
    }

    public final boolean isHereCopyrightsValid() {
        if (this.hereCopyrights != null) {
            Long updateTime = this.hereCopyrightsUpdateTime;
            // The update time is multiplied by 1000, so it is read as seconds while
            // System.currentTimeMillis is milliseconds.
            if (updateTime != null && (updateTime * 1000L) + EasyhuntApp.dailyMillis >= System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the raw fields, so a null URL and an empty one both count as missing. With one URL
     * stored, MapStyleLoader retries every minute instead of every 15.
     */
    public final boolean hasStyleUrls() {
        return CharSequenceUtils.isNotEmpty(this.mapboxStyleUrl) && CharSequenceUtils.isNotEmpty(this.norrlandMapboxStyleUrl);
    }

    public final void setHereCopyrights(HereCopyrights hereCopyrights) {
        this.hereCopyrights = hereCopyrights;
    }

    public final void setHereCopyrightsUpdateTime(Long updateTime) {
        this.hereCopyrightsUpdateTime = updateTime;
    }

    public final void setMapboxStyleUrl(String urls) {
        this.mapboxStyleUrl = urls;
    }

    public final void setNorrlandMapboxStyleUrl(String urls) {
        this.norrlandMapboxStyleUrl = urls;
    }

    public final void setPropertyBoundariesCacheUrl(String url) {
        this.propertyBoundariesCacheUrl = url;
    }
}
