package app.navigation6

sealed interface BoundRoute : NavDestination {

    data class Details(
        val boundId: String,
        val flightId: String
    ) : BoundRoute

    /**
     * Data object: one shared, argument-free instance with generated toString and equality.
     */
    data object Dimensions : BoundRoute

    /** The same destinations under the names other callers use. */
    companion object {
        fun BoundDetails(boundId: String, flightId: String): BoundRoute = Details(boundId, flightId)

        val BaggageDimensions: BoundRoute get() = Dimensions
    }
}
