package app.profile.domain

import app.expiration.ExpirationPolicy
import app.membership.MembershipStatusObserver
import app.membership.ObserveProfileStatusUseCase
import datetime.EpochClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.util.concurrent.TimeUnit

/*
 * The profile tab's active dot (ActiveDotOnProfileTabViewModel) on the dot's stored expiration
 * time (ExpirationPolicy, profile.ProfileTabStorageImpl): a profile upgrade lights the dot until
 * its expiration time, opening the profile clears it.
 */

/** The dot is shown while its stored expiration time lies ahead; a cleared time (0) hides it. */
class ProfileTabDotVisibility(
    private val storage: ExpirationPolicy,
    private val clock: EpochClock,
) : ActiveDotVisibilityInteractor {
    override fun observeVisibility(): Flow<Boolean> =
        storage.observeTimestamp().map { expirationTime -> expirationTime > clock.epochMillis }
}

/** The profile's upgrades: a higher membership status or account type (ProfileStore's upgrade flows). */
class ProfileUpgradeEvents(
    private val membershipStatus: MembershipStatusObserver,
    private val accountType: ObserveProfileStatusUseCase,
) : UpgradeEventsInteractor {
    override fun observe(): Flow<Any> =
        merge(membershipStatus.observeMembershipStatus(), accountType.observeProfiles())
}

/** On an upgrade: the dot is lit from now until [DOT_LIFETIME_MILLIS] from now. */
class ProfileTabDotExpirationUpdate(
    private val storage: ExpirationPolicy,
    private val clock: EpochClock,
) : CleanupInteractor {
    override suspend fun purgeOldEntries() {
        val now = clock.epochMillis
        storage.updateExpiration(now, now + DOT_LIFETIME_MILLIS)
    }

    companion object {
        /** How long an upgrade's dot stays when the profile is not opened (the tree names no lifetime). */
        val DOT_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(7)
    }
}

/** Opening the profile clears the dot's expiration time, so the dot goes out. */
class ProfileTabDotClearing(
    private val storage: ExpirationPolicy,
) : RefreshInteractor {
    override suspend fun refresh() {
        storage.deleteExpired()
    }
}
