/*
 * Resolves a booking's membership status from the latest profile. Any account type other than
 * EMPTY returns the profile's own status. EMPTY looks up the GardaVan record for the booking's PNR
 * and uses the matching passenger's status, or NONE when no passenger matches.
 */
package app.membership

import account.profile.AccountType
import account.profile.ProfileStore
import app.trip3.FlightBooking
import app.trip3.Passenger
import gardavan.GardaVanData
import gardavan.GardaVanDataSource
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipStatusResolver(
    private val profileDataRepository: ProfileStore,
    private val gardaVanDataProvider: GardaVanDataSource
) {

    fun getMembershipStatus(flightBooking: FlightBooking): MembershipStatus {
        val currentProfile = profileDataRepository.last

        return when (currentProfile.accountType) {
            AccountType.EMPTY -> findMatchingReservation(flightBooking)?.membershipStatus
                ?: MembershipStatus.NONE
            else -> currentProfile.membershipStatus
        }
    }

    private fun findMatchingReservation(
        flightBooking: FlightBooking
    ): Passenger? {
        val gardaVan = getGardaVanData(flightBooking.tripPnr)
        // The comparison is exact and case-sensitive, and with duplicate last names the first
        // passenger in list order wins.
        return flightBooking.passengers.find { it.lastName == gardaVan.lastName }

    }

    private fun getGardaVanData(pnr: String): GardaVanData {
        // blockingGet waits on the calling thread for the lookup's result.
        return gardaVanDataProvider.getGardaVanByPnr(pnr = pnr).blockingGet()
    }
}
