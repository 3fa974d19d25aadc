package app.ui.dialogs;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultContinuation implements Continuation {
    public final Object taskSource;

    public TaskResultContinuation(Object taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public Object then(Task task) {
        // On success the Location result is set on the source; a failure with no exception passes
        // nothing on.
        boolean taskSuccessful = task.isSuccessful();
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        if (taskSuccessful) {
            source.trySetResult((Location) task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }

        return source.getTask();
    }
}
