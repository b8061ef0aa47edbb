package app.common

import android.content.Intent
import android.net.Uri

/** Intents for links the app hands to other apps. */
object IntentFactory {

    /** A view intent for the uri (a mailto: link opens a mail client, a web link a browser). */
    fun createIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    /** The dialer with the number filled in (the help center's call option). */
    fun createDialIntent(phoneNumber: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
}
