/*
 * Holds the two callbacks and the one tracker that every card item in a list shares.
 */
package app.boardingpass.ui

import app.boardingpass.tracking.BoardingPassTracker
import app.passbook.UrlForFlight
import java.io.File

class BoardingPassActions {
    var fileCallback: ((File) -> Unit)? = null
    var bookingCallback: ((UrlForFlight) -> Unit)? = null
    val tracker = BoardingPassTracker()
}
