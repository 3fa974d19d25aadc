/*
 * Runs a ManagedTask's background work, removes itself from the shared running list when finished
 * or cancelled, and passes the result to the owner's callback if one is set.
 */
package app.task;

import android.os.AsyncTask;


public final class ManagedAsyncTask extends AsyncTask {
    public final ManagedTask owner;

    public ManagedAsyncTask(ManagedTask task) {
        super();
        this.owner = task;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            return owner.runInBackground();
        } catch (Exception e2) {
            // An exception is swallowed, with null returned, only after cancellation; otherwise it
            // propagates.
            if (!isCancelled()) throw e2;
            return null;
        } finally {
            ManagedTask.runningTasks.remove(this);
        }
    }

    @Override
    public final void onCancelled(Object result) {
        super.onCancelled(result);
        ManagedTask.runningTasks.remove(this);
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        TaskCallback callback = owner.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
