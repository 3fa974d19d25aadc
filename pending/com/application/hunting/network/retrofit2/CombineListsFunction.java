package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.BiFunction;

public final class CombineListsFunction implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        SaveListRunnable saveList = new SaveListRunnable(list);
        return new io.reactivex.internal.operators.completable.b_2(saveList);
    }
}
