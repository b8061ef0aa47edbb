package app.allflights

/** Test tag ids of the trips tab's cards. */
object AllFlightsTestTags {
    @JvmField val pnrSkeletonCard: Int = R.id.pnrSkeletonCard
    @JvmField val upcomingFlightCardContent: Int = R.id.upcomingFlightCardContent
}
