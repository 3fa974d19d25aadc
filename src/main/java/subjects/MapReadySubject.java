package subjects;

import com.mapbox.maps.MapboxMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Announces the map each time it is ready (after a style load or a settled camera). A new
 * subscriber gets the latest map at once.
 */
public final class MapReadySubject {

    public final BehaviorSubject<MapboxMap> subject = BehaviorSubject.create();

    /** The ready maps as a stream that keeps only the latest when the subscriber is slow. */
    public Flowable<MapboxMap> observe() {
        return subject.toFlowable(BackpressureStrategy.LATEST);
    }
}
