/*
 * Builds broadcast PendingIntents, adding an explicit mutability flag only on API 31 and above,
 * where the platform requires one; older versions pass the caller's flags through unchanged.
 */
package androidext

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

fun getBroadcastPendingIntent(context: Context, requestCode:Int, intent: Intent, flags: Int, isMutable:Boolean): PendingIntent {
    // Below 31 isMutable is ignored.
    return if (Build.VERSION.SDK_INT < 31){
        getLegacyBroadcast(context, requestCode, intent, flags)
    } else {
        getMutableBroadcast(context, requestCode, intent, flags, isMutable)
    }
}

private fun getLegacyBroadcast(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
): PendingIntent {
    return PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        flags
    )
}

@RequiresApi(31)
private fun getMutableBroadcast(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    isMutable: Boolean
):PendingIntent {
    return PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        flags.or(
            if (isMutable) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_IMMUTABLE
        )
    )
}
