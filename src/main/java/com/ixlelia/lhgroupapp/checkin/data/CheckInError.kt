/*
 * Lists the check-in failures as singleton Throwable subclasses, so each can be raised as an Rx
 * error and matched exhaustively in a when; @Keep keeps every class through code shrinking.
 */
package com.ixlelia.lhgroupapp.checkin.data

import androidx.annotation.Keep

@Keep
sealed class CheckInError : Throwable() {
    @Keep
    data object CheckInAkamaiError : CheckInError()

    @Keep
    data object CheckInWindowClosed : CheckInError()

    @Keep
    data object CheckInNotPossible : CheckInError()

    @Keep
    data object CheckInEmptyUrl : CheckInError()

    @Keep
    data object CheckInInvalidUrl : CheckInError()

    @Keep
    data object NoInternetConnection : CheckInError()

    @Keep
    data object CheckInDataMismatch : CheckInError()
}
