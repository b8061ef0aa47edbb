/*
 * Holds ready-to-show values for the class-and-stops card; a null operatingFlightNumber or
 * statusForADay hides the matching element.
 */
package allFlights.classAndStopsInfo

import androidx.annotation.DrawableRes
import app.trip3.BookingClass
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class ClassAndStopsUiModel(
    val bookingClass: BookingClass,
    val stops: Int,
    val stopLabels: String,
    @DrawableRes val airlineIcon: Int,
    val displayedFlightNumber: String,
    val operatingFlightNumber: String?,
    val statusForADay: MembershipStatus?
)
