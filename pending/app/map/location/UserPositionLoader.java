package app.map.location;

import app.database.HuntingDb;
import app.functional.Checks;
import app.reactive.Function2;
import app.stream.ObservableStream;
import app.stream.StreamMode;
import app.text.CharSequenceUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUserPositionDao;
import com.application.hunting.network.model.UserInfo;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.internal.operators.observable.a0_2;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserPositionLoader implements Function2 {

    public final PositionSyncManager target;

    @Override
    public final Object apply(Object id)
    {
        // Reset both flags before querying, so the new batch starts with nothing marked as sent or
        // uploading.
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

        // Without a logged-in username, no query runs and an empty list is streamed.
        if (CharSequenceUtils.isNotEmpty(username)) {
            QueryBuilder builder = HuntingDb.unsentRecentPositionsQuery(username);
            // Newest positions first.
            builder.orderDesc(EHUserPositionDao.Properties.Updated);
            list = builder.list();
        } else {
            list = Collections.emptyList();
        }

        list.size();

        io.reactivex.internal.operators.observable.o_2 source = new io.reactivex.internal.operators.observable.o_2((List)list);

        Callable callable = ArrayListSupplier.asCallable();
        Checks.checkPositive(100, "count");
        Checks.checkPositive(100, "skip");
        Checks.requireNonNull(callable, "bufferSupplier is null");

        ObservableStream observable = new io.reactivex.internal.operators.observable.c_2(source, callable)
                .b(new PositionListMapper(target), 10, StreamMode.DEFAULT_MODE);
        SendEnabledCombiner sendEnabledCombiner = new SendEnabledCombiner();
        a0_2 a0 = new a0_2(observable, sendEnabledCombiner);
        io.reactivex.internal.operators.single.e_2 single = new io.reactivex.internal.operators.single.e_2(a0);
        return new c0_2(single);
    }

    public UserPositionLoader(PositionSyncManager target) {
        this.target = target;
    }

}
