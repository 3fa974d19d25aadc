/*
 * Prunes stored positions so that each user and each dog keeps only its newest entries. For every
 * user and then every dog, it asks HuntingDb for the latest position and queries that owner's rows
 * updated strictly earlier. Those rows are deleted in one transaction per owner. Users are matched
 * by username and dogs by id, and owners with no stored position are skipped.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.dao.EHUserPositionDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public final class PositionCleanupTask implements Runnable {

    @Override
    public void run() {
        // delete old user positions
        List<EHUser> users = HuntingDb.findAllUsers();
        for (EHUser user : users) {
            EHUserPosition latestPosition = HuntingDb.findLatestUserPosition(user);

            if (latestPosition != null) {
                long latestUpdated = latestPosition.getUpdated();
                // A session and query are built per owner, and only owners that have at least one
                // position reach this step.
                DaoSession daoSession = HuntingDb.openSession();
                AbstractDao<EHUserPosition, ?> dao = daoSession.getEHUserPositionDao();
                QueryBuilder<EHUserPosition> query = dao.queryBuilder();
                // lt keeps rows whose Updated equals the latest value, so ties survive; for
                // example, updates 100, 200, 200 leave both rows at 200.
                query.where(query.and(
                        EHUserPositionDao.Properties.Username.eq(user.getUsername()),
                        EHUserPositionDao.Properties.Updated.lt(latestUpdated)
                ));
                // The stale rows are loaded into memory and then deleted entity by entity, so the
                // cost grows with the number of old positions.
                List<EHUserPosition> list = query.list();
                dao.deleteInTx(list);
            }
        }

        // delete old dog positions
        List<EHDog> dogs = HuntingDb.findAllDogs();
        for (EHDog dog : dogs) {
            EHDogPosition latestPosition = HuntingDb.findLatestDogPosition(dog);

            if (latestPosition != null) {
                Long latestUpdated = latestPosition.getUpdated();
                DaoSession daoSession = HuntingDb.openSession();
                AbstractDao<EHDogPosition, ?> dao = daoSession.getEHDogPositionDao();
                QueryBuilder<EHDogPosition> query = dao.queryBuilder();
                // The same strict comparison as for users, keyed on the dog's id instead of a
                // username.
                query.where(query.and(
                        EHDogPositionDao.Properties.DogId.eq(dog.getId()),
                        EHDogPositionDao.Properties.Updated.lt(latestUpdated)
                ));
                List<EHDogPosition> list = query.list();
                dao.deleteInTx(list);
            }
        }

    }
}
