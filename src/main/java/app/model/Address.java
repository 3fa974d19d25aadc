package app.model;

/**
 * Postal address of the logged-in user as the login response carries it.
 */
public class Address {

    private String address;
    private String zip;
    private String city;
    private String country;
    private String countryIsoCode;

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    @Override
    public String toString() {
        return String.format("address: %s | zip: %s | city: %s | country: %s | countryIsoCode: %s",
                address, zip, city, country, countryIsoCode);
    }
}
