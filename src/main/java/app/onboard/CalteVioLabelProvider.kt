/*
 * Contract for producing a display label string from resource availability.
 */
package app.onboard

import app.airline.model.ResourceAvailability

interface CalteVioLabelProvider {
    fun getLabel(calteVio: ResourceAvailability): String
}
