package app.booking.validation

/**
 * Possible validation results depending on route type and the outcome of validation
 */
sealed class BookingCriteriaValidationResult {

    object Valid : BookingCriteriaValidationResult()

    /**
     * SingleRoute holds one error; MultiStopRoute holds every leg with its result, valid legs
     * included.
     */
    sealed class Invalid : BookingCriteriaValidationResult() {
        data class SingleRoute(val errorType: ValidationError) : Invalid()
        data class MultiStopRoute(val validatedMultiStopRoute: List<ValidatedBookingOneWayRoute>) :
            Invalid()
    }
}
