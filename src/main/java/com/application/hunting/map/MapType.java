/*
 * Lists the base map styles the map screen offers. Each style carries a numeric id, a title string
 * resource, an icon drawable and the Google Maps type used to draw it. Availability depends on the
 * current team's country, or the logged user's country when the team has none. For OWN it also
 * depends on premium status and stored layers. getAppropriateMapType picks a per-country default,
 * then checks it with isAvailable and falls back to SATELLITE.
 */
package com.application.hunting.map;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.AppPreferences;
import com.application.hunting.map.enums.Country;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.utils.TeamUtils;

import app.database.HuntingDb;

import app.strings.TranslationManager;

public enum MapType {
    /**
     * The ids do not follow declaration order (EMAP_NORRLAND is 5), so ids are resolved with
     * getMapTypeById rather than ordinal().
     */
    EMAP(0, R.string.map_type_emap, R.drawable.map_type_emap, GoogleMap.MAP_TYPE_TERRAIN),
    EMAP_NORRLAND(5, R.string.text_emap_norrland, R.drawable.map_type_emap_norrland, GoogleMap.MAP_TYPE_TERRAIN),
    TERRAIN(1, R.string.map_type_terrain, R.drawable.map_type_terrain, GoogleMap.MAP_TYPE_TERRAIN),
    SATELLITE(2, R.string.map_type_satellite, R.drawable.map_type_satellite, GoogleMap.MAP_TYPE_SATELLITE),
    ROAD(3, R.string.map_type_road, R.drawable.map_type_road, GoogleMap.MAP_TYPE_NORMAL),
    OWN(4, R.string.map_type_own, R.drawable.map_type_own, GoogleMap.MAP_TYPE_SATELLITE);

    private int googleMapType;

    private int id;

    private int titleResourceId;

    private int iconResourceId;

    private MapType(int id, int titleId, int iconId, int googleMapType) {
        this.id = id;
        titleResourceId = titleId;
        iconResourceId = iconId;
        this.googleMapType = googleMapType;
    }

    /**
     * Finds the country code the same way isAvailable does: the team's ISO code first, then the
     * logged user's code when there is no team or its code is empty. For example, a Finnish code
     * gives TERRAIN, and a null country or one not listed in the switch gives SATELLITE.
     */
    public static MapType getAppropriateMapType() {
        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        String userCountryCode = null;
        if (team != null) {
            userCountryCode = team.getCountryIsoCode();
        }
        if (TextUtils.isEmpty(userCountryCode)) {
            UserInfo loggedUser = AppPreferences.getLoggedUser();
            if (loggedUser != null) {
                userCountryCode = loggedUser.getCountryIsoCode();
            }
        }
        Country country = Country.fromIsoCode(userCountryCode);
        MapType mapType;
        if (country != null) {
            switch (country) {
                case SWEDEN:
                case DENMARK:
                    mapType = EMAP;
                    break;
                case NORWAY:
                case FINLAND:
                    mapType = TERRAIN;
                    break;
                default:
                    mapType = SATELLITE;
            }
        } else {
            mapType = SATELLITE;
        }

        // A preferred type that fails its own availability rule is dropped in favour of SATELLITE.
        if (isAvailable(mapType)) {
            return mapType;
        }

        // isAvailable returns true for SATELLITE through its default branch, so this check passes
        // as the code stands.
        mapType = SATELLITE;
        if (isAvailable(mapType)) {
            return mapType;
        }

        throw new RuntimeException("There is no available map type");
    }

    /**
     * Searches by stored id rather than by position. An unknown id such as 7 falls back to
     * SATELLITE instead of failing.
     */
    public static MapType getMapTypeById(int id) {
        for (MapType mapType : values()) {
            if (mapType.getId() == id) {
                return mapType;
            }
        }
        return SATELLITE;
    }

    /**
     * Null-safe wrapper, so a null type counts as unavailable.
     */
    public static boolean isAvailable(MapType mapType) {
        return mapType != null && mapType.isAvailable();
    }

    public int getGoogleMapType() {
        return googleMapType;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getId() {
        return id;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public String getTranslatedTitle() {
        return TranslationManager.getInstance().translateResource(titleResourceId);
    }

    /**
     * TERRAIN needs Norway or Finland, EMAP needs Sweden or Denmark, and EMAP_NORRLAND needs
     * Sweden only. SATELLITE and ROAD are always available. Each country check calls equals on the
     * Country's code, so a null user code fails them all without throwing.
     */
    public boolean isAvailable() {
        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        String userCountryCode = null;
        if (team != null) {
            userCountryCode = team.getCountryIsoCode();
        }
        if (TextUtils.isEmpty(userCountryCode)) {
            UserInfo loggedUser = AppPreferences.getLoggedUser();
            if (loggedUser != null) {
                userCountryCode = loggedUser.getCountryIsoCode();
            }
        }
        switch (this) {
            case TERRAIN: {
                return Country.NORWAY.getIsoCode().equals(userCountryCode)
                        || Country.FINLAND.getIsoCode().equals(userCountryCode);
            }
            case EMAP:
                return Country.SWEDEN.getIsoCode().equals(userCountryCode)
                        || Country.DENMARK.getIsoCode().equals(userCountryCode);
            case OWN:
                // The && skips the database query for non-premium users. Otherwise a session is
                // opened and the layer rows are counted on every call, and at least one row is
                // needed.
                return AppPreferences.isUserPremium()
                        && HuntingDb.openSession().getEHMapLayerDao().queryBuilder().count() > 0;
            case EMAP_NORRLAND:
                return Country.SWEDEN.getIsoCode().equals(userCountryCode);
            default:
                return true;
        }
    }

    /** Google Maps map type constants (the public values of GoogleMap.MAP_TYPE_*). */
    private static final class GoogleMap {
        static final int MAP_TYPE_NORMAL = 1;
        static final int MAP_TYPE_SATELLITE = 2;
        static final int MAP_TYPE_TERRAIN = 3;
    }
}
