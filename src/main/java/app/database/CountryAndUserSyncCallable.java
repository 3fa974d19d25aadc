/*
 * Replaces the stored countries, user addresses, user roles and users with the collections given
 * to the constructor. call() works through the tables in that order and empties each one with
 * deleteAll() before writing to it. The first three tables are filled with one insert transaction
 * each, while users are written one row at a time. call() opens no transaction across all four
 * tables itself, so unless the caller wraps it, a failure partway leaves the earlier tables
 * replaced and the later ones unchanged.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHCountry;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserAddress;
import com.application.hunting.dao.EHUserRole;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class CountryAndUserSyncCallable implements Callable<Boolean> {

    public final DaoSession session;
    public final Collection<EHCountry> countries;
    public final ArrayList<EHUserAddress> addresses;
    public final ArrayList<EHUserRole> roles;
    public final List<EHUser> users;

    public CountryAndUserSyncCallable(DaoSession session, Collection<EHCountry> countries, ArrayList<EHUserAddress> addresses, ArrayList<EHUserRole> roles, List<EHUser> users) {
        this.session = session;
        this.countries = countries;
        this.addresses = addresses;
        this.roles = roles;
        this.users = users;
    }

    @Override
    public Boolean call() {
        DaoSession daoSession = this.session;
        // 1. clear existing data
        AbstractDao<EHCountry, ?> countryDao = daoSession.getEHCountryDao();
        countryDao.deleteAll();
        // 2. add new data
        countryDao.insertInTx(this.countries);

        // 1. clear existing data
        AbstractDao<EHUserAddress, ?> addressDao = daoSession.getEHUserAddressDao();
        addressDao.deleteAll();
        // 2. add new data
        addressDao.insertInTx(this.addresses);

        // 1. clear existing data
        AbstractDao<EHUserRole, ?> roleDao = daoSession.getEHUserRoleDao();
        roleDao.deleteAll();
        // 2. add new data
        roleDao.insertInTx(this.roles);

        AbstractDao<EHUser, ?> userDao = daoSession.getEHUserDao();
        userDao.deleteAll();
        // insertOrReplace means two users with the same key in the list leave only the later one
        // stored, where a plain insert would hit the key constraint.
        for (EHUser next : this.users) {
            userDao.insertOrReplace(next);
        }
        // TRUE comes back whenever execution reaches this point; failures show up as exceptions
        // from the DAO calls, never as FALSE.
        return Boolean.TRUE;
    }
}
