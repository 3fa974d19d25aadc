/*
 * Holds a hunter's name, mobile number, description and postal address, with nested Address,
 * Country and Email value types. The constructor gives each profile its own Address with an empty
 * Country already attached, so getAddress().getCountry() is non-null on a fresh profile and
 * callers can set the ISO code straight away. Fields are written through setters, and only the
 * address and country have getters.
 */
package com.application.hunting.ui;

public class HunterProfile {

    private String firstName;

    private String lastName;

    private String mobile;

    private String hunterDescription;

    private Address address = new Address();

    /**
     * Attaches the Country through the static setter, because Address has no instance setter for
     * it.
     */
    public HunterProfile() {
        Address.setCountry(this.address, new Country());
    }

    public final Address getAddress() {
        return address;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setHunterDescription(String hunterDescription) {
        this.hunterDescription = hunterDescription;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public static class Address {


        private String address;

        private String city;

        private Country country;

        private String zip;

        public final Country getCountry() {
            return country;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        public final void setCity(String city) {
            this.city = city;
        }

        /**
         * Static rather than an instance method: the Address to change is passed as the first
         * argument, and a null one throws NullPointerException.
         */
        public static void setCountry(Address address, Country country) {
            address.country = country;
        }

        public final void setZip(String zip) {
            this.zip = zip;
        }


    }

    public static class Country {

        private String isoCode;

        public final void setIsoCode(String isoCode) {
            this.isoCode = isoCode;
        }

    }

    public static class Email {

        public Email(String email) {
            this.email = email;
        }

        private String email;

    }
}
