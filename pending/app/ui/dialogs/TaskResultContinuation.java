package app.ui.dialogs;

import android.location.Location;

public final class TaskResultContinuation implements j9.b_2 {
    public final Object taskSource;

    public TaskResultContinuation(Object taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public Object c(j9.i_2 task) {
        // On success the Location result is passed to source.d; a failure with no exception passes
        // nothing on.
        boolean taskSuccessful = task.isSuccessful();
        j9.j_2 source = (j9.j_2) taskSource;
        if (taskSuccessful) {
            source.d((Location) task.getResult());
        } else if (task.getException() != null) {
            source.a(task.getException());
        }

        return source.a;
    }
}
