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
}
