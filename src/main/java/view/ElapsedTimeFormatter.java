/*
 * Turns a Unix timestamp in seconds into a short relative label: just now, minutes, hours, or a
 * formatted date once the event is a day or more old. Labels and date patterns are resolved once
 * in the constructor, preferring translated text over plain resource defaults, and each pattern
 * key gets a Joda formatter bound to the app language's locale. The lazily created instance
 * therefore keeps the labels and locale in effect when it was built.
 */
package view;

import android.content.Context;

import app.injection.AppComponent;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.LanguageUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ElapsedTimeFormatter {
    /**
     * These four keys index defaultLabels, the translated labels and formatters alike.
     */
    final private String LAST_30_DAYS = "LAST_30_DAYS";
    final private String THIS_YEAR = "THIS_YEAR";
    final private String PREVIOUS_YEARS = "PREVIOUS_YEARS";
    final private String REPORT_TITLE = "REPORT_TITLE";
    final public String justNowLabel;
    final public String minutesLabel;
    final public String hoursLabel;
    public static ElapsedTimeFormatter instance = null;
    final public HashMap<String, String> defaultLabels = new HashMap<>();
    final public HashMap<String, DateTimeFormatter> formatters = new HashMap<>();

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized ElapsedTimeFormatter getInstance() {
        if (instance == null) {
            instance = new ElapsedTimeFormatter();
        }

        return instance;
    }

    public ElapsedTimeFormatter() {
        HashMap<String, String> labels = new HashMap<>();
        Context appContext = AppComponent.getInstance().getContext();
        TranslationManager translationManager =
                (TranslationManager) AppComponent.getInstance().translationManagerProvider.get();
        justNowLabel = translationManager.translateResource(R.string.text_elapsed_time_just_now);
        minutesLabel = translationManager.translateResource(R.string.text_elapsed_time_minutes);
        hoursLabel = translationManager.translateResource(R.string.text_elapsed_time_hours);
        // Untranslated patterns, used only when a translated pattern fails to parse.
        defaultLabels.put(LAST_30_DAYS, appContext.getString(R.string.text_elapsed_time_last_30_days_default));
        defaultLabels.put(THIS_YEAR, appContext.getString(R.string.text_elapsed_time_this_year_default));
        defaultLabels.put(PREVIOUS_YEARS, appContext.getString(R.string.text_elapsed_time_previous_years_default));
        defaultLabels.put(REPORT_TITLE, appContext.getString(R.string.text_elapsed_time_for_report));
        labels.put(LAST_30_DAYS, translationManager.translateResource(R.string.text_elapsed_time_last_30_days));
        labels.put(THIS_YEAR, translationManager.translateResource(R.string.text_elapsed_time_this_year));
        labels.put(PREVIOUS_YEARS, translationManager.translateResource(R.string.text_elapsed_time_previous_years));
        labels.put(REPORT_TITLE, translationManager.translateResource(R.string.text_elapsed_time_for_report));

        // An unknown language code falls back to the device's default locale.
        Language selectedLanguage = Language.getLanguageByCode(LanguageUtils.getEffectiveLanguage());
        Locale locale = selectedLanguage != null ?
                new Locale(selectedLanguage.getCode(), selectedLanguage.getCountryCode()) :
                Locale.getDefault();

        for (Map.Entry<String, String> entry : labels.entrySet()) {
            DateTimeFormatter formatter;

            // Each key tries the translated pattern first, then the untranslated resource default,
            // then DateTimeFormat.mediumDateTime(). Any exception moves on to the next option.
            try {
                formatter = DateTimeFormat.forPattern(entry.getValue());
            } catch (Exception exception) {
                try {
                    formatter = DateTimeFormat.forPattern(defaultLabels.get(entry.getKey()));
                } catch (Exception ex) {
                    formatter = DateTimeFormat.mediumDateTime();
                }
            }

            // Joda formatters are immutable, so withLocale returns a new one that must be stored.
            formatter = formatter.withLocale(locale);
            formatters.put(entry.getKey(), formatter);
        }
    }

    public final String formatElapsedTime(long timestamp) {
        // The timestamp is in seconds; Joda expects milliseconds.
        DateTime eventTime = new DateTime(timestamp * 1000);
        DateTime now = DateTime.now();
        // A timestamp in the future gives a negative count and so reads as just now.
        long elapsedSeconds = (now.getMillis() / 1000) - timestamp;

        if (elapsedSeconds < 60L) {
            return justNowLabel;
        } else if (elapsedSeconds < 3600L) {
            // Integer division floors: 150 seconds gives 2, 119 gives 1.
            return (int) (elapsedSeconds / 60) + " " + minutesLabel;
        } else if (elapsedSeconds < 86400L) {
            // Example: 7300 seconds is 2 hours, since 7300 / 60 / 60 floors to 2.
            return (int) (elapsedSeconds / 60 / 60) + " " + hoursLabel;
        } else if (elapsedSeconds < 2592000L) {
            // Between one day (86400 s) and 30 days (2592000 s) the LAST_30_DAYS pattern is used.
            return formatWithPattern(eventTime, LAST_30_DAYS);
        } else {
            // Older events compare calendar years, so an event 40 days old uses THIS_YEAR, or
            // PREVIOUS_YEARS if a New Year lies between.
            if (eventTime.getYear() == now.getYear()) {
                return formatWithPattern(eventTime, THIS_YEAR);
            } else {
                return formatWithPattern(eventTime, PREVIOUS_YEARS);
            }
        }
    }

    /**
     * Formats with the stored formatter for key; an unknown key or a formatting error yields
     * DateTime's ISO 8601 text instead.
     */
    public final String formatWithPattern (DateTime dateTimeToFormat, String key) {
        DateTimeFormatter formatter = formatters.get(key);

        if (formatter != null) {
            try {
                return dateTimeToFormat.toString(formatter);
            } catch (Exception exception) {
                // Fall back to the default format below.
            }
        }

        return dateTimeToFormat.toString();
    }
}
