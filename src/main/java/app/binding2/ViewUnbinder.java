/*
 * Supplies a Butterknife Unbinder whose unbind call has no effect.
 */
package app.binding2;

import butterknife.Unbinder;

public final class ViewUnbinder implements Unbinder {

    @Override
    public void unbind() {

    }

}
