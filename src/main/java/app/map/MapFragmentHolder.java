package app.map;

/**
 * Plain holder for the fragment reference. It has no behaviour of its own.
 */
public final class MapFragmentHolder {

    public final HuntingMapFragment fragment;

    public MapFragmentHolder(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }
}
