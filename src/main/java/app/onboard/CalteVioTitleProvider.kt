/*
 * Contract for deriving a title string from resource availability.
 */
package app.onboard

import app.airline.model.ResourceAvailability

interface CalteVioTitleProvider {
    fun getTitle(calteVio: ResourceAvailability): String
}
