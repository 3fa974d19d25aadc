/*
 * Dialog button handler that deletes stored position data in the background. It opens a writable
 * database session and starts an async session that reports to a ProgressListener through an
 * AsyncResultDispatcher. It then runs PositionCleanupTask in a single transaction and closes the
 * dialog without waiting.
 */
package app.map;

import android.content.DialogInterface;

import app.database.AsyncResultDispatcher;
import app.database.HuntingDb;
import app.database.PositionCleanupTask;
import app.progress.ProgressListener;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.async.AsyncSession;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        final ProgressListener listener = new ProgressListener();
        final AbstractDaoSession session = HuntingDb.openWritableSession();
        final AbstractDaoSession writableSession = session != null ? session : HuntingDb.openWritableSession();
        final AsyncSession asyncSession = writableSession.startAsyncSession();
        // The listener is attached before runInTx, so the outcome of the transaction is delivered
        // to it.
        asyncSession.setListener(new AsyncResultDispatcher(listener));
        asyncSession.runInTx(new PositionCleanupTask());
        // Dismissal happens at once; the cleanup keeps running after the dialog is gone.
        dialog.dismiss();
    }
}
