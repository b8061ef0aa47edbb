package app.navigation6

/**
 * The irregularity (disruption) screens of a bound, and the links its messages and banners open.
 * Resolved by app.navigation2.FeatureDestinationResolver.
 */
sealed interface IrregDestination : NavDestination {

    /** A banner's or message's link, opened in the in-app sub page. */
    data class Url(val url: String) : IrregDestination

    /** The irregularity screen of a bound, from a bound card or the trip assistant. */
    data class BoundRoute(val boundId: String) : IrregDestination

    /** The irregularity screen of a bound, from a rebooking message. */
    data class IrregBoundRoute(val boundId: String) : IrregDestination

    /** The irregularity screen of a bound, from the trips list. */
    data class Irregularity(val boundId: String) : IrregDestination
}
