package app.airline

import android.net.Uri

/**
 * Adds the parameters that the app's airline (brand) needs to a link the app opens, e.g. before a
 * web view loads it.
 */
interface AirlineUriParameters {
    fun withAirlineParameters(uri: Uri): Uri
}
