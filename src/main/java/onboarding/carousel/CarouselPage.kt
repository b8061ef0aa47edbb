/*
 * Lists the onboarding carousel pages in display order. Each entry bundles an analytics and lookup
 * name with the resource ids for its header, description, optional animation and placeholder.
 */
package onboarding.carousel

import app.legacyuser.DrawableIds
import app.legacyuser.StyleIds
import app.res.ResourceIds

/**
 * Entry order matters: when the feature is off only the first four entries are shown, so PAGE_FIVE
 * is the one dropped.
 */
enum class CarouselPage(
    val pageName: String,
    val headerId: Int,
    val descriptionId: Int,
    val animationId: Int?,
    val animationPlaceholder: Int
) {
    /**
     * This entry has no animation id, so null is passed on as the animation.
     */
    PAGE_ONE(
        "home",
        ResourceIds.carouselHomeHeader,
        ResourceIds.carouselHomeDescription,
        null,
        DrawableIds.homePlaceholder
    ),
    PAGE_TWO(
        "add bookings",
        ResourceIds.carouselAddBookingsHeader,
        ResourceIds.carouselAddBookingsDescription,
        StyleIds.addBookingsAnimation,
        DrawableIds.addBookingsPlaceholder
    ),
    PAGE_THREE(
        "your flights",
        ResourceIds.carouselYourFlightsHeader,
        ResourceIds.carouselYourFlightsDescription,
        StyleIds.yourFlightsAnimation,
        DrawableIds.yourFlightsPlaceholder
    ),
    PAGE_FOUR(
        "travel companion",
        ResourceIds.carouselTravelCompanionHeader,
        ResourceIds.carouselTravelCompanionDescription,
        StyleIds.travelCompanionAnimation,
        DrawableIds.travelCompanionPlaceholder
    ),
    PAGE_FIVE(
        "boarding passes",
        ResourceIds.carouselLanleLorHeader,
        ResourceIds.carouselLanleLorDescription,
        StyleIds.lanleLorAnimation,
        DrawableIds.lanleLorPlaceholder
    )
}
