/*
 * Mutable holder for flight details callbacks, each a no-op until it is replaced.
 */
package app.flightdetails

import propertymodel.EditablePropertyClickId

class FlightDetailsCallbacks {
    var onRefresh: () -> Unit = {}

    var onAction: (EditablePropertyClickId) -> Unit = {}

    var listeners: FlightDetailsListeners = FlightDetailsListeners()
}
