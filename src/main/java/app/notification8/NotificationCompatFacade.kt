/*
 * Wraps NotificationManagerCompat to cancel posted notifications by id, by tag and id, or all at
 * once; the compat manager is built through lazyNone and read through value on each call.
 */
package app.notification8

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.common.lazyNone

class NotificationCompatFacade(
    private val context: Context,
) {
    private val compatManager = lazyNone { NotificationManagerCompat.from(context) }

    fun cancelAll() = compatManager.value.cancelAll()

    fun cancel(id: Int) = compatManager.value.cancel(id)

    fun cancelWithTag(tag: String, id: Int) = compatManager.value.cancel(tag, id)
}
