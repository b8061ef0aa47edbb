package com.dalrevio.sdk.entity

import android.graphics.Color

/**
 * Colours of the flight info box shown for the selected flight, and which of its parts are
 * hidden. Unset colours keep the defaults: dark text on a white box.
 */
class FR24FlightInfoBoxStyle : java.io.Serializable {
    var backgroundColor: Int = Color.WHITE
    var separatorColor: Int = Color.LTGRAY

    var headerBackgroundColor: Int = Color.WHITE
    var headerFlightTitleColor: Int = Color.BLACK
    var headerSecondaryFlightTitleColor: Int = Color.DKGRAY
    var headerAirlineNameColor: Int = Color.BLACK
    var headerOperatedByAirlineNameColor: Int = Color.DKGRAY

    var routeTextColor: Int = Color.BLACK
    var routeTimesColor: Int = Color.DKGRAY

    var statusBackgroundColor: Int = Color.WHITE
    var statusTintColor: Int = Color.BLACK

    var progressSliderTintColor: Int = Color.BLACK
    var progressTintColor: Int = Color.BLACK
    var progressTrackTintColor: Int = Color.LTGRAY

    var boxPrimaryTextColor: Int = Color.BLACK
    var boxSecondaryTextColor: Int = Color.DKGRAY

    var isProgressHidden: Boolean = false
    var isRouteTimesHidden: Boolean = false
}
