package menualarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * A receiver of a scheduled alarm (inflight menu and the like). Its injected fields are filled on
 * each broadcast before the subclass handles it, so subclasses call super.onReceive first.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val appContext = context?.applicationContext ?: return
        EntryPoints.get(appContext, AlarmReceiverInjector::class.java).injectAlarmReceiver(this)
    }

    /** The app component fills the fields of the alarm receiver it is handed (by its class). */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AlarmReceiverInjector {
        fun injectAlarmReceiver(receiver: BaseAlarmReceiver)
    }
}
