/*
 * Picks the membership status to show for a list of passengers, but only for a profile session
 * when the configured locale is "lh".
 */
package app.booking.ui

import app.auth.AuthStateProvider
import app.config5.GeneralConfig
import app.trip3.Passenger
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipStatusResolver (
    private val authStateProvider: AuthStateProvider,
    private val generalConfig: GeneralConfig
) {

    fun resolveMembershipStatus(
        passengers: List<Passenger>
    ): MembershipStatus? {
        if (!authStateProvider.isProfile() || generalConfig.locale != "lh") {
            return null
        }

        // SEN takes priority over FTL: any SEN passenger wins even if an FTL passenger comes
        // earlier. Other statuses give null.
        val seniorStatus = passengers.firstOrNull {
            it.membershipStatusForFlight == MembershipStatus.SEN
        }
        if (seniorStatus != null) return MembershipStatus.SEN

        val ftlStatus = passengers.firstOrNull {
            it.membershipStatusForFlight == MembershipStatus.FTL
        }
        if (ftlStatus != null) return MembershipStatus.FTL

        return null
    }
}
