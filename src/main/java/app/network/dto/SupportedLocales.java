package app.network.dto;

import java.util.List;

/**
 * Список стран и языков.
 */
public class SupportedLocales {

    /**
     * Either list is null if it is never assigned.
     */
    public List<String> languages;

    public List<CountryDto> countries;
}
