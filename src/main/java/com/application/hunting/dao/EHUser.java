/*
 * Holds a user's profile fields and, once attached to a greenDAO session, loads related records on
 * demand: the address and the lists of roles and positions are all looked up by username, not by
 * id. __setDaoSession must run before getAddress, getRoles, getPositions, delete, update or
 * refresh, which otherwise throw DaoException. The session and DAO fields are transient, so an
 * entity that is serialized and read back has neither. Loaded relations are cached in fields, and
 * the raw getters return that cache without touching the database. The remaining methods derive
 * display values from the stored fields: image URLs, initials, a guest-role check and the first
 * usable phone number.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.network.model.feed.NewMember$UserRole;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

import images.ImageUrlHelper;

public class EHUser {

    /**
     * Database id; it is also passed to ImageUrlHelper when image URLs are built.
     */
    private Long id;
    /**
     * Join key for all three relations: getAddress loads the EHUserAddress whose key is this
     * value, and getRoles and getPositions query by it.
     */
    private String username;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String secondaryEmail;
    private String imageFilename;
    private String mobile;
    private String secondaryMobile;
    private String phoneNumber;
    private String workPhoneNumber;
    private String hunterDescription;
    private String info;
    private Long expiredDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHUserDao myDao;

    /**
     * Cached to-one target. address__resolvedKey records the username it was loaded for, so a
     * changed username causes a new load.
     */
    private EHUserAddress address;
    private String address__resolvedKey;

    /**
     * Cached to-many lists. Null means not loaded yet, and the reset methods set them back to
     * null.
     */
    private List<EHUserRole> roles;

    private List<EHUserPosition> positions;

    public EHUser() {}

    public EHUser(String username) {
        this.username = username;
    }

    public EHUser(Long id, String username, String firstName, String lastName, String fullName, String email, String secondaryEmail, String imageFilename, String mobile, String secondaryMobile, String phoneNumber, String workPhoneNumber, String hunterDescription, String info, Long expiredDate) {
        this.id = id;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.email = email;
        this.secondaryEmail = secondaryEmail;
        this.imageFilename = imageFilename;
        this.mobile = mobile;
        this.secondaryMobile = secondaryMobile;
        this.phoneNumber = phoneNumber;
        this.workPhoneNumber = workPhoneNumber;
        this.hunterDescription = hunterDescription;
        this.info = info;
        this.expiredDate = expiredDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and the active-entity methods start
        // throwing.
        myDao = daoSession != null ? daoSession.getEHUserDao() : null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSecondaryMobile() {
        return secondaryMobile;
    }

    public void setSecondaryMobile(String secondaryMobile) {
        this.secondaryMobile = secondaryMobile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    public String getHunterDescription() {
        return hunterDescription;
    }

    public void setHunterDescription(String hunterDescription) {
        this.hunterDescription = hunterDescription;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, resolved on first access. */
    public EHUserAddress getAddress() {
        String __key = this.username;
        // A load happens when nothing has been resolved yet, or when username is no longer the
        // same object as the key the cached address was loaded for.
        if (address__resolvedKey == null || address__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserAddressDao targetDao = daoSession.getEHUserAddressDao();
            // The query runs outside the lock, and only the assignment of the result and its key
            // is synchronized, so the two fields change together.
            EHUserAddress addressNew = targetDao.load(__key);
            synchronized (this) {
                address = addressNew;
            	address__resolvedKey = __key;
            }
        }
        return address;
    }

    public EHUserAddress getRawAddress() {
        return address;
    }

    public void setAddress(EHUserAddress address) {
        synchronized (this) {
            this.address = address;
            // Setting an address also rewrites username to that address's username, or to null
            // when the address is null. It marks that key as resolved, so the next getAddress
            // returns this object without a query.
            username = address == null ? null : address.getUsername();
            address__resolvedKey = username;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHUserRole> getRoles() {
        // Double-checked loading: the query may run in two threads at once, but only the first
        // result stored under the lock is kept and later results are dropped.
        if (roles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserRoleDao targetDao = daoSession.getEHUserRoleDao();
            // The list is fetched once; later changes in the database are not seen until
            // resetRoles is called.
            List<EHUserRole> rolesNew = targetDao._queryEHUser_Roles(username);
            synchronized (this) {
                if(roles == null) {
                    roles = rolesNew;
                }
            }
        }
        return roles;
    }

    public List<EHUserRole> getRawRoles() {
        return roles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRoles() {
        // Only clears the cache; nothing is deleted from the database.
        roles = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHUserPosition> getPositions() {
        // Same lazy, cached loading as getRoles, also keyed by username.
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHUserPositionDao targetDao = daoSession.getEHUserPositionDao();
            List<EHUserPosition> positionsNew = targetDao._queryEHUser_Positions(username);
            synchronized (this) {
                if(positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPositions() {
        positions = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh pass this entity straight to its own DAO, so each needs
        // __setDaoSession with a non-null session first.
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

    public String getImageUrl() {
        // Both URL methods pass the same id and filename and differ only in the prefix argument:
        // empty for the full image and thumb_ for the thumbnail.
        return ImageUrlHelper.getImageUrl(this.id, this.imageFilename, "");
    }

    public String getThumbnailUrl() {
        return ImageUrlHelper.getImageUrl(this.id, this.imageFilename, "thumb_");
    }

    public String getInitials() {
        String initials = "";
        // Takes the first character of each non-empty name part, then upper-cases the result; e.g.
        // firstName "ab" and lastName "cd" give "AC".
        if (this.firstName != null && !this.firstName.equals("")) {
            initials += this.firstName.substring(0, 1);
        }
        if (this.lastName != null && !this.lastName.equals("")) {
            initials += this.lastName.substring(0, 1);
        }
        // fullName is used only when both name parts are null or empty, e.g. fullName "xy" gives
        // "X"; if all three are empty the result is the empty string.
        if (initials.equals("")) {
            if (this.fullName != null && !this.fullName.equals("")) {
                initials += this.fullName.substring(0, 1);
            }
        }
        return initials.toUpperCase();
    }

    public boolean hasGuestRole() {
        // Role names are compared with the name of the ROLE_GUEST constant. Because this goes
        // through getRoles, a detached user whose roles were never loaded throws DaoException.
        String checkedRole = NewMember$UserRole.ROLE_GUEST.name();

        List<EHUserRole> roles = this.getRoles();
        if (roles != null) {
            for (EHUserRole role : roles) {
                if (checkedRole.equals(role.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return
               "id: " + id +
             " | username: " + username +
             " | firstName: " + firstName +
             " | lastName: " + lastName +
             " | fullName: " + fullName +
             " | email: " + email +
             " | secondaryEmail: " + secondaryEmail +
             " | imageFilename: " + imageFilename +
             " | mobile: " + mobile +
             " | secondaryMobile: " + secondaryMobile +
             " | phoneNumber: " + phoneNumber +
             " | workPhoneNumber: " + workPhoneNumber +
             " | hunterDescription: " + hunterDescription +
             " | info: " + info +
             " | expiredDate: " + expiredDate;
    }

    public String toStringWithAddressAndRoles() {
        // getAddress and getRoles may run database queries and throw when the entity is detached;
        // the raw variant below only formats the cached fields.
        return String.format("%s | address: {%s} | roles: %s", this.toString(), this.getAddress().toStringWithCountry(), this.getRoles());
    }

    public String toStringWithRawAddressAndRoles() {
        return String.format("%s | address: {%s} | roles: %s", this.toString(), this.address.toStringWithRawCountry(), this.roles);
    }

    public String getPhoneToCall() {
        // Returns the first number that is neither null nor empty, checked in the order mobile,
        // secondary mobile, phone, work phone. E.g. an empty mobile with a secondaryMobile set
        // returns secondaryMobile, and all four empty returns null.
        return !TextUtils.isEmpty(mobile) ? mobile :
                !TextUtils.isEmpty(secondaryMobile) ? secondaryMobile :
                        !TextUtils.isEmpty(phoneNumber) ? phoneNumber :
                                !TextUtils.isEmpty(workPhoneNumber) ? workPhoneNumber : null;
    }

}
