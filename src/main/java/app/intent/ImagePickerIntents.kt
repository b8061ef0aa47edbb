package app.intent

import android.content.Context
import android.content.Intent
import app.intents.canHandleIntent

/** True when some installed activity can take the intent (app.intents.canHandleIntent). */
fun Context?.canResolve(intent: Intent): Boolean = canHandleIntent(this, intent)

/** Picks one image as an openable document, whose read permission the form later persists. */
fun createImagePickerIntent(): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
