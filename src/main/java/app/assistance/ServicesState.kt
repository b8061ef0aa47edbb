/*
 * Either labelled arrival and departure lists with their CTA flags, or the single NoServicesFound
 * case.
 */
package app.assistance

sealed class ServicesState {
    data class ServicesContent(
        val arrivalServices: List<String>,
        val showArrivalServicesCta: Boolean,
        val departureServices: List<String>,
        val showDepartureServicesCta: Boolean,
    ) : ServicesState()

    data object NoServicesFound : ServicesState()
}
