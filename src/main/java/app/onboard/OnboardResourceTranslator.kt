/*
 * Derives resource keys from availability and selects a resource, possibly none, from a keyed map.
 */
package app.onboard

import app.airline.model.ResourceAvailability
import app.resource.ServerResource

interface OnboardResourceTranslator {
    fun getResourceKey(calteVio: ResourceAvailability): String
    fun findResource(dict: Map<String, ServerResource>): ServerResource?
}
