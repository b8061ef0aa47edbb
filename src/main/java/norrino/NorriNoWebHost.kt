/*
 * Host for the destination finder web view, which also shows page URLs.
 */
package norrino

import app.navigation4.WebViewEvents

interface NorriNoWebHost :
    WebBookingNavigator,
    WebViewEvents {

    fun showUrl(url: String)
}
