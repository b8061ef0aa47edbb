/*
 * A web host that receives OneID sign-in and cancel callbacks.
 */
package app.webauth

import app.webview.WebHost

interface OneIdWebMessageHost : WebHost {

    fun onOneIdSignedIn()

    fun onOneIdCancelled()
}
