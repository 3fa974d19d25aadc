package reporttext;

import android.util.Pair;

import app.database.HuntingDb;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Texts of the hunting report forms: the names of directions, weather types and weather rows,
 * translated, and the values the server stores for them ("dirrection.N", "weather.dry"). Direction
 * lists follow the order of HuntingReportHelper$ReportItemDirection, weather lists the order of
 * HuntingReportHelper$WeatherItem.
 */
public final class ReportTextHelper {
    private static ReportTextHelper instance;

    /** Stored values of the compass directions, N to NE counter-clockwise. */
    private static final String[] DIRECTION_VALUES = {
            "dirrection.N", "dirrection.NW", "dirrection.W", "dirrection.SW",
            "dirrection.S", "dirrection.SE", "dirrection.E", "dirrection.NE"
    };
    /** Names of the directions, plus the name for no direction at the end. */
    private static final int[] DIRECTION_NAMES = {
            R.string.direction_north, R.string.direction_north_west, R.string.direction_west,
            R.string.direction_south_west, R.string.direction_south, R.string.direction_south_east,
            R.string.direction_east, R.string.direction_north_east, R.string.direction_none
    };
    private static final String[] WEATHER_VALUES = {
            "weather.dry", "weather.humid", "weather.sunny", "weather.snowing",
            "weather.cloudy", "weather.partly-cloudy", "weather.wet"
    };
    private static final int[] WEATHER_NAMES = {
            R.string.weather_dry, R.string.weather_humid, R.string.weather_sunny,
            R.string.weather_snowing, R.string.weather_cloudy, R.string.weather_partly_cloudy,
            R.string.weather_wet
    };
    /** Titles of the weather rows, in HuntingReportHelper$WeatherRowEnum order. */
    private static final int[] WEATHER_ROW_TITLES = {
            R.string.weather_type, R.string.weather_temperature, R.string.weather_air_pressure,
            R.string.weather_wind_direction, R.string.weather_wind_speed
    };
    /** Codes of the antlered game, whose reports count the tines. */
    private static final Set<String> ANIMALS_WITH_TINES = new HashSet<>(Arrays.asList(
            "moose", "red_deer", "fallow_deer", "roe_deer", "white_tailed_deer", "sika_deer", "reindeer"));

    public final TranslationManager translator;

    private ReportTextHelper(TranslationManager translator) {
        this.translator = translator;
    }

    public static synchronized ReportTextHelper getInstance() {
        if (instance == null) {
            instance = new ReportTextHelper(TranslationManager.getInstance());
        }
        return instance;
    }

    /** The stored direction for a picker position; the last position (no direction) gives null. */
    public static String directionFromPosition(int position) {
        return position >= 0 && position < DIRECTION_VALUES.length ? DIRECTION_VALUES[position] : null;
    }

    /** The stored wind direction for a position of the wind direction list. */
    public static String getWindDirection(int position) {
        return DIRECTION_VALUES[position];
    }

    /** The names of all hunt types in the local database. */
    public static ArrayList<String> getHuntTypeNames() {
        ArrayList<String> names = new ArrayList<>();
        for (EHHuntType huntType : HuntingDb.findAllHuntTypes()) {
            names.add(huntType.getName());
        }
        return names;
    }

    /** The name of a stored direction; unknown and null directions get the no-direction name. */
    public int getDirectionResId(String direction) {
        int index = Arrays.asList(DIRECTION_VALUES).indexOf(direction);
        return index >= 0 ? DIRECTION_NAMES[index] : DIRECTION_NAMES[DIRECTION_NAMES.length - 1];
    }

    /** Translated direction names, with no direction last. */
    public ArrayList<String> getDirectionNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int nameId : DIRECTION_NAMES) {
            names.add(translator.translateResource(nameId));
        }
        return names;
    }

    /** Translated names of the eight wind directions. */
    public ArrayList<String> getWindDirections() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < DIRECTION_VALUES.length; i++) {
            names.add(translator.translateResource(DIRECTION_NAMES[i]));
        }
        return names;
    }

    /** Stored weather type to the resource id of its name, in WeatherItem order. */
    public LinkedHashMap<String, Integer> getWeatherTypes() {
        LinkedHashMap<String, Integer> types = new LinkedHashMap<>();
        for (int i = 0; i < WEATHER_VALUES.length; i++) {
            types.put(WEATHER_VALUES[i], WEATHER_NAMES[i]);
        }
        return types;
    }

    /**
     * Title and shown value of the weather row at position. Empty values are shown as "", wind
     * speed in the number format of the device locale.
     */
    public Pair<String, String> getWeatherRowTexts(int position, EHHuntingReport report) {
        HuntingReportHelper$WeatherRowEnum row = HuntingReportHelper$WeatherRowEnum.values()[position];
        String title = translator.translateResource(WEATHER_ROW_TITLES[position]);
        String value = "";
        switch (row) {
            case WEATHER_TYPE:
                Integer nameId = getWeatherTypes().get(report.getWeather());
                if (nameId != null) {
                    value = translator.translateResource(nameId);
                }
                break;
            case WEATHER_TEMPERATURE:
                if (report.getTemperature() != null) {
                    value = String.valueOf(report.getTemperature());
                }
                break;
            case WEATHER_AIR_PRESSURE:
                if (report.getAirPressure() != null) {
                    value = String.valueOf(report.getAirPressure());
                }
                break;
            case WEATHER_WIND_DIRECTION:
                if (report.getWindDirection() != null) {
                    value = translator.translateResource(getDirectionResId(report.getWindDirection()));
                }
                break;
            case WEATHER_WIND_SPEED:
                if (report.getWindSpeed() != null) {
                    value = NumberFormat.getNumberInstance(Locale.getDefault()).format(report.getWindSpeed());
                }
                break;
        }
        return new Pair<>(title, value);
    }

    public EHAnimal findAnimal(String animalCode) {
        return HuntingDb.findAnimalByCode(animalCode);
    }

    /** Whether a report of this animal records the number of tines. */
    public boolean requiresNumTines(String animalCode) {
        return animalCode != null && ANIMALS_WITH_TINES.contains(animalCode);
    }
}
