/*
 * Lists the reasons a single route can fail validation, each as a stateless singleton.
 */
package app.booking.validation

sealed class ValidationError {

    data object SameOriginAndDestination : ValidationError()
    data object OriginMissing : ValidationError()
    data object DestinationMissing : ValidationError()
    data object AwardBookingInfants : ValidationError()
}
