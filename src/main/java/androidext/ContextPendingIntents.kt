package androidext

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/** [getBroadcastPendingIntent] called on the context it is built in. */
fun Context.getBroadcastPendingIntent(requestCode: Int, intent: Intent, flags: Int, isMutable: Boolean): PendingIntent =
    getBroadcastPendingIntent(this, requestCode, intent, flags, isMutable)

/** [Bundle.getParcelableCompat] with the bundle passed as an argument. */
fun <T : Parcelable?> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>): T? =
    bundle.getParcelableCompat(key, clazz)
