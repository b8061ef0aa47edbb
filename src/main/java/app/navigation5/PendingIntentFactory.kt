/*
 * Builds a PendingIntent from a destination id and a bundle of arguments.
 */
package app.navigation5

import android.app.PendingIntent
import android.os.Bundle

interface PendingIntentFactory {
    fun createPendingIntent(destId: Int, args: Bundle): PendingIntent
}
