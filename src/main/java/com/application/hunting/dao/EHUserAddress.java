/*
 * Holds one user's postal address, keyed by username, and loads its country on demand through
 * countryId once __setDaoSession has attached a greenDAO session. Without a session getCountry,
 * delete, update and refresh throw DaoException. The loaded country is cached together with the
 * countryId it was loaded for, and setCountry keeps the two in step.
 */
package com.application.hunting.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

public class EHUserAddress {

    /**
     * Primary key of the address and the value an EHUser passes to load it.
     */
    private String username;
    private String address;
    private String city;
    private Long countryId;
    private String zip;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHUserAddressDao myDao;

    private EHCountry country;
    /**
     * The countryId the cached country was loaded for; null means nothing has been resolved.
     */
    private Long country__resolvedKey;

    public EHUserAddress() {}

    public EHUserAddress(String username) {
        this.username = username;
    }

    public EHUserAddress(String username, String address, String city, Long countryId, String zip) {
        this.username = username;
        this.address = address;
        this.city = city;
        this.countryId = countryId;
        this.zip = zip;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHUserAddressDao() : null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /** To-one relationship, resolved on first access. */
    public EHCountry getCountry() {
        Long __key = this.countryId;
        // Uses equals, so a different Long object with the same value reuses the cache. A null
        // countryId leaves the resolved key null, so each call goes back to the DAO.
        if (country__resolvedKey == null || !country__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHCountryDao targetDao = daoSession.getEHCountryDao();
            EHCountry countryNew = targetDao.load(__key);
            // The query runs before the lock; only the paired update of country and its key is
            // synchronized.
            synchronized (this) {
                country = countryNew;
            	country__resolvedKey = __key;
            }
        }
        return country;
    }

    public EHCountry getRawCountry() {
        return country;
    }

    public void setCountry(EHCountry country) {
        synchronized (this) {
            this.country = country;
            // countryId follows the given country's id, or becomes null for a null country. It is
            // recorded as resolved, so the next getCountry returns this object without a query.
            countryId = country == null ? null : country.getId();
            country__resolvedKey = countryId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        return
               "username: " + username +
             " | address: " + address +
             " | city: " + city +
             " | countryId: " + countryId;
    }

    public String toStringWithCountry() {
        // getCountry may query, or throw DaoException when detached; toStringWithRawCountry prints
        // the cached country, which is null if it was never loaded.
        return String.format("%s | country: {%s}", this.toString(), this.getCountry());
    }

    public String toStringWithRawCountry() {
        return String.format("%s | country: {%s}", this.toString(), this.country);
    }

}
