/*
 * Maps a bound and its irregular bookings data to a refund section model. When any booking is
 * cancelled, the model holds a description styled with IrregularityText and a refund CTA built for
 * the bound. Otherwise every part is null.
 */
package app.home.spaces

import irreg.IrregTextUiModel
import app.irregularity.solution.IrregularityCtaFactory
import app.res.R
import app.common.ResourceProvider
import app.trip3.IrregularBookingsData
import app.trip3.QuabeVel
import app.ui.section.RefundSectionUiModel

class BookingsSpaceMapper(
    private val stringProvider: ResourceProvider,
    private val helper: IrregularityCtaFactory
) {

     fun buildBookingsSpace(bound: QuabeVel, bookingsData: IrregularBookingsData): RefundSectionUiModel {

         // Only the cancelledBookings list decides the branch.
         return if (bookingsData.cancelledBookings.isNotEmpty()) {
             RefundSectionUiModel(
                 description = IrregTextUiModel(
                     text = stringProvider.getStringFormatted(R.string.Trips_ChangesLabel_bookingsOutOfTrip),
                     R.style.IrregularityText
                 ),
                 ctaButton = helper.createRefundCta(bound)
             )
         } else {
             // With all parts null, SpaceListMapper.buildItems produces an empty item list.
             RefundSectionUiModel(space = null, description = null, ctaButton = null)
         }
    }
}
