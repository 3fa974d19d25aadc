/*
 * RxJava function that, for each trigger, clears the manager's sent and uploading flags and loads
 * the logged-in user's unsent recent positions, newest first. It uploads them in batches through
 * PositionListMapper and emits one Boolean, which is true only if every batch result is true.
 */
package app.map.location;

import app.database.HuntingDb;
import io.reactivex.functions.Function;
import app.text.CharSequenceUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUserPositionDao;
import com.application.hunting.network.model.UserInfo;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class UserPositionLoader implements Function {

    public final PositionSyncManager target;

    @Override
    public final Object apply(Object id)
    {
        target.hasSentPositions.set(false);
        target.uploading.set(false);

        List list;
        UserInfo user;
        user = AppPreferences.getLoggedUser();

        String username;
        if (user != null) {
            username = user.getUsername();
        } else {
            username = null;
        }

        // With no logged user or an empty username, nothing is queried and the list stays empty,
        // so the reduce emits only its seed, TRUE.
        if (CharSequenceUtils.isNotEmpty(username)) {
            QueryBuilder builder = HuntingDb.unsentRecentPositionsQuery(username);
            builder.orderDesc(EHUserPositionDao.Properties.Updated);
            list = builder.list();
        } else {
            list = Collections.emptyList();
        }

        list.size();

        // Example: 250 positions make batches of 100, 100 and 50, sent in that order.
        Observable source = Observable.fromIterable((List) list);

        // Batches of up to 100 positions are uploaded one after another, at most 10 queued.
        Observable observable = source.buffer(100)
                .concatMap(new PositionListMapper(target), 10);
        SendEnabledCombiner sendEnabledCombiner = new SendEnabledCombiner();
        // The batch results are and-ed together, starting from true.
        Single single = observable.reduce(Boolean.TRUE, sendEnabledCombiner);
        return single.toObservable();
    }

    public UserPositionLoader(PositionSyncManager target) {
        this.target = target;
    }

}
