/*
 * Defers a fragment's setup until its view exists and it is visible to the user, then reports
 * visibility changes through paired hooks. onInitialize runs once, from onViewCreated or
 * setUserVisibleHint, whichever first finds both a view and a true hint. After that, initialized
 * stays true. visibleNotified makes onBecomeVisible and onBecomeInvisible alternate, so neither
 * fires twice in a row.
 */
package app.map;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadFragment extends BaseMapFragment {

    public boolean initialized = false;
    public boolean visibleNotified = false;

    public abstract void onInitialize();

    public void onBecomeVisible(){};

    public void onBecomeInvisible(){};

    @Override
    public final void onStart() {
        super.onStart();

        // onStart doesn't check the visibility hint, so an initialized fragment is reported
        // visible here whenever it was not already notified.
        if (this.initialized && !this.visibleNotified) {
            this.onBecomeVisible();
            this.visibleNotified = true;
        }

    }

    @Override
    public final void onStop() {
        super.onStop();

        if (this.initialized && this.visibleNotified) {

            this.onBecomeInvisible();
            this.visibleNotified = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View rootView;
        boolean visible;

        // super posts the listeners' onViewReady, so onInitialize below runs before the listeners
        // receive it.
        super.onViewCreated(view, savedInstanceState);

        rootView = getView();
        visible = getUserVisibleHint();

        if (rootView != null && visible) {
            if (!this.initialized) {

                this.onInitialize();

                this.initialized = true;
                this.visibleNotified = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        View rootView;

        super.setUserVisibleHint(isVisibleToUser);
        rootView = getView();

        if (rootView != null && getUserVisibleHint()) {
            if (!this.initialized) {
                this.onInitialize();
                this.initialized = true;
                this.visibleNotified = false;
            }
        }
        // The hook follows the Y flag, not the isVisibleToUser argument.
        if(getUserVisibleHint()) {
            if (this.initialized && !this.visibleNotified) {
                this.onBecomeVisible();
                this.visibleNotified = true;
            }
        } else {
            if (this.initialized && this.visibleNotified) {
                this.onBecomeInvisible();
                this.visibleNotified = false;
            }
        }
    }
}
