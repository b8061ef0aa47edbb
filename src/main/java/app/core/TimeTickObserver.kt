/*
 * Turns the system's once-a-minute time tick broadcast into LiveData emissions while the lifecycle
 * owner is started. onStart registers the receiver and onStop unregisters it, so the two calls
 * must pair.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TimeTickObserver(private val context: Context) : DefaultLifecycleObserver {
    private val _timeChanged = MutableLiveData<Boolean>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Re-sets the same value to notify observers; it stays null, since nothing in this
            // class assigns another value. Setting value must happen on the main thread, where
            // receivers registered without a handler run.
            _timeChanged.value = _timeChanged.value
        }
    }

    val timeChanged: LiveData<Boolean>
        get() = _timeChanged

    override fun onStart(owner: LifecycleOwner) {
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }
}
