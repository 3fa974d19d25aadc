/*
 * Plain country record: id, ISO code, phone code, default language and name.
 */
package app.network.dto;

public class CountryDto {

    public long id;

    public String isoCode;

    public String phoneCode;

    public String defaultLang;

    public String name;

}
