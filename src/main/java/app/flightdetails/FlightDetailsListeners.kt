package app.flightdetails

/**
 * Every handler defaults to a no-op until assigned.
 */
class FlightDetailsListeners {
    var onOpen: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onRetry: () -> Unit = {}
    var onBaggageInfo: () -> Unit = {}
    var onManageBooking: () -> Unit = {}
    var onFlightStatus: () -> Unit = {}
    var onSeatMap: () -> Unit = {}
}
