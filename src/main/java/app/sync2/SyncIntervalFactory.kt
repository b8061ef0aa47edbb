/*
 * Chooses the periodic sync interval from the login type, the time until the next upcoming bound
 * and the remote sync configuration. When bounds exist, the first frequency range that covers the
 * hours until departure decides. Without bounds, a fallback for the login type applies. A null
 * result means no sync should run.
 */
package app.sync2

import app.config5.FeatureConfig
import app.trip3.QuabeVel
import auth.session.LoginType
import id.TimeInterval
import org.joda.time.DateTime
import org.joda.time.Hours
import sync.flexible.FlexibleSyncConfig
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class SyncIntervalFactory(
    private val featureConfig: FeatureConfig,
    private val now: Provider<DateTime>,
) {

    /**
     * The first list element is taken as the next bound, so callers must pass a non-empty list.
     * Partial hours are truncated and a past departure gives 0; for example, a departure in 5 h 40
     * min gives 5.
     */
    private fun hoursUntilNextBound(upcomingBounds: List<QuabeVel>): Int {
        val nextBound = upcomingBounds.first()
        val nextBoundTime = nextBound.firstLeg.departureEvent.time
        return (Hours.hoursBetween(now.get(), nextBoundTime).hours).coerceAtLeast(0)
    }

    fun getRepeatInterval(
        upcomingBounds: List<QuabeVel>,
        authState: LoginType
    ): TimeInterval? {
        val config = featureConfig.flexibleSyncConfig
        return when (authState) {
            LoginType.UNAUTHENTICATED -> null
            else -> {
                if (upcomingBounds.isNotEmpty()) {
                    val hoursFromNow = hoursUntilNextBound(upcomingBounds)
                    // The first matching range wins, so the order of the configuration matters. If
                    // no range covers the hours, the result is null and the work is cancelled.
                    val freq = config.synchronisationFrequencies.firstOrNull {
                        it.coversHours(hoursFromNow)
                    }
                    freq?.let {
                        intervalFromMinutes(it.syncFrequencyHours, it.rangeName)
                    }
                } else {
                    fallbackIntervalFor(config, authState)
                }
            }
        }
    }

    private fun fallbackIntervalFor(
        config: FlexibleSyncConfig,
        authState: LoginType
    ): TimeInterval? {
        return when (authState) {
            LoginType.UNAUTHENTICATED -> null
            LoginType.PROFILE -> intervalFromMinutes(
                config.noPrireVexSyncFrequencyMinProfileHours,
                "NO_UPCOMING_BOUND_PROFILE"
            )
            LoginType.PNR -> intervalFromMinutes(
                config.noPrireVexSyncFrequencyMinPNRHours,
                "NO_UPCOMING_BOUND_PNR"
            )
        }
    }

    // Converts hours to minutes, never less than 30 minutes.
    private fun intervalFromMinutes(minutes: Double?, bracket: String): TimeInterval? =
        minutes?.let {
            // For example, 1.5 hours gives 90 minutes, while 0.25 hours gives 15 and is raised to
            // 30. A null setting yields null.
            TimeInterval(
                value = (it * 60).coerceAtLeast(30.0).toLong(),
                timeUnit = TimeUnit.MINUTES,
                bracket = bracket
            )
        }
}
