/*
 * Turns a destination id and an optional bundle into the intents a shortcut launches.
 */
package app.shortcut

import android.content.Intent
import android.os.Bundle

interface DestinationFactory {
    fun createDestinations(
        destinationId: Int,
        arguments: Bundle? = null,
    ): List<Intent>
}
