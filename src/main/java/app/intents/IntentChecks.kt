package app.intents

import android.content.Context
import android.content.Intent

/**
 * True when some installed activity can take the intent. Without a context nothing can be
 * resolved, so the answer is false.
 */
fun canHandleIntent(context: Context?, intent: Intent): Boolean {
    val packageManager = context?.packageManager ?: return false
    return intent.resolveActivity(packageManager) != null
}
