/*
 * Replaces every stored dog with a given list and returns a new DogsSavedResult once all of them
 * are written.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHDog;

import app.dogs.DogsSavedResult;

import de.greenrobot.dao.AbstractDao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ReplaceDogsTask implements Callable<DogsSavedResult> {

    public final DaoSession session;
    public final List<EHDog> dogs;

    public ReplaceDogsTask(DaoSession session, List<EHDog> dogs) {
        this.session = session;
        this.dogs = dogs;
    }

    @Override
    public final DogsSavedResult call() {
        AbstractDao<EHDog, Long> dogsDao = session.getEHDogDao();

        // First, delete all
        dogsDao.deleteAll();

        // Insert the loaded dogs
        for (EHDog loadedDog : dogs) {
            // Each dog is written separately rather than in one transaction, and a repeated key
            // overwrites the earlier copy, so the last one stays.
            dogsDao.insertOrReplace(loadedDog);
        }

        return new DogsSavedResult();
    }

}
