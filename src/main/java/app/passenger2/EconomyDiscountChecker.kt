/*
 * Decides economy discount eligibility: true only when the feature flag is on, the trip departs
 * from Great Britain and the cabin is economy.
 */
package app.passenger2

import booking.search.CabinClass
import app.config5.FeatureConfig

class EconomyDiscountChecker(
    private val featureConfig: FeatureConfig
) {

    fun isDiscountEligible(
        hasDepartureFromGreatBritain: Boolean,
        bookingClass: CabinClass
    ): Boolean {
        return featureConfig.isEconomyDiscountEnabled && hasDepartureFromGreatBritain
                && bookingClass == CabinClass.ECONOMY
    }
}
