/*
 * Supplies the airline choices and placeholder text for the flight status search, resolving
 * resource ids into strings through the resource provider.
 */
package flightstatus.search

import app.common.ResourceProvider
import app.config5.FeatureConfig
import app.config5.UiConfig
import app.res.ResourceIds
import app.trip3.Airline

class SearchConfigProvider(
    private val uiConfig: UiConfig,
    private val stringProvider: ResourceProvider,
    private val featureConfig: FeatureConfig,
) {

    fun getPlaceholder(): String {
        return stringProvider.getStringFormatted(ResourceIds.flightStatusAirlinePlaceholder)
    }

    fun getFilteredOptions(): List<Airline> {
        return uiConfig.airlineNames()
            .filter {
                // The entry keyed "VL" is dropped unless the feature flag enables it; all other
                // entries always pass, and each one then becomes an Airline with its resolved
                // name.
                return@filter if (featureConfig.isVlAirlineEnabled()) true else it.key != "VL"
            }
            .map {
                Airline(it.key, stringProvider.getStringFormatted(it.value))
            }
    }
}
