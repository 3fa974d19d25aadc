/*
 * Adapts one object to several callback interfaces, with delegate holding whatever the active
 * interface needs: a CountDownLatch for the completion, result and error callbacks, a list of
 * values for selection, a coroutine continuation for Retrofit calls, or a dialog for dismissal.
 * Each callback casts delegate to its own type, so the adapter must be built with the matching
 * object.
 */
package app.network.callbacks

import app.map.events.SelectionListener
import app.ui.dialogs.DismissListener
import app.ui.dialogs.DogTrackerDialog
import app.ui.dialogs.EmptyError
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.events.map.MapEventFlag
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tracking.ShutOffChanged
import java.util.concurrent.CountDownLatch

class CallbackAdapter : CompletionCallback, ResultCallback, LatchCallback, DismissListener, Callback<Any?>, SelectionListener {

    var delegate: Any?

    constructor(callback: Any?) {
        delegate = callback
    }

    // Mode 2 starts without a delegate, every other mode waits on a fresh latch
    constructor(mode: Int) {
        delegate = when (mode) {
            2 -> null
            else -> CountDownLatch(1)
        }
    }

    override fun onComplete() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onSuccess(data: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onItemSelected(index: Int) {
        val list = delegate as ArrayList<Int>
        AppPreferences.prefs.edit().putInt("shutOffTrackingPref", list[index]).apply()
        EasyhuntApp.eventBus.postSticky(MapEventFlag())
        EasyhuntApp.eventBus.post(ShutOffChanged())
    }

    override fun onError(error: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(throwable))
    }

    override fun onDismissed() {
        // The device id is read and posted before the dialog is dismissed.
        EasyhuntApp.eventBus.post(EmptyError((delegate as DogTrackerDialog).deviceId))
        (delegate as DogTrackerDialog).dismiss()
    }
}
