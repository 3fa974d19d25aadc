/*
 * After a request completes, sets the owner name and owner id of the locally stored dog with dogId
 * and writes the change back.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class UpdateDogOwnerConsumer implements Consumer<Void> {
    public final Long dogId;
    public final String ownerName;
    public final Long ownerId;
    
    public UpdateDogOwnerConsumer(final Long dogId, final Long ownerId, final String ownerName) {
        this.dogId = dogId;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
    }
    
    @Override
    public void accept(Void aVoid) {
        // unique() yields one dog or null, and greenDAO throws if more than one row matches the
        // id.
        EHDog dog = (EHDog) HuntingDb.openSession().getEHDogDao().queryBuilder()
                .where(EHDogDao.Properties.Id.eq(dogId))
                .unique();
        if (dog != null) {
            dog.setOwnerName(ownerName);
            dog.setOwnerId(ownerId);
            // The read uses a regular session, while the update goes through a writable session
            // that is opened only once a dog is found.
            DaoSession session = HuntingDb.openWritableSession();
            session.getEHDogDao().update(dog);
        }
    }
}
