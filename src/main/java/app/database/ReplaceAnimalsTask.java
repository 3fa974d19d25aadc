/*
 * Replaces the whole stored animal table with a given list: every existing row is deleted first,
 * then the list is written.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHAnimal;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

public final class ReplaceAnimalsTask implements Runnable {

    public final DaoSession session;
    public final List<EHAnimal> animals;

    public ReplaceAnimalsTask(final DaoSession session, final List<EHAnimal> animals) {

        this.session = session;
        this.animals = animals;
    }

    @Override
    public final void run() {

        AbstractDao<EHAnimal, String> animalsDao = session.getEHAnimalDao();

        // Delete all
        animalsDao.deleteAll();
        // The list goes in as one transaction, and a key repeated in the list overwrites the
        // earlier copy instead of failing.
        animalsDao.insertOrReplaceInTx(animals);
    }
}
