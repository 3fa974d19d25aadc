/*
 * Holds a HuntingMapFragment reference and nothing else.
 */
package app.map;

public final class FragmentHolder {

    public final HuntingMapFragment fragment;

    public FragmentHolder(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }
}
