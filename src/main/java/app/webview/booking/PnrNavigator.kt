package app.webview.booking

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Navigation callbacks to report a credentials error, close, or go to an integer destination with
 * credentials.
 */
interface PnrNavigator {
    fun showCredentialsError()
    fun close()
    fun navigateToDestination(pnrCredentials: PNRCredentials, destination: Int)
}
