/*
 * Decides whether the rating dialog may be shown for a departure stage by running a chain of
 * checks and logging the reason for the first one that fails. The public entry point checks the
 * feature flag, connectivity and a stored per-trigger date, then hands off to a stage-specific
 * check. That check reads the first filtered bound and its next flight that has not yet landed.
 */
package app.rating

import app.bounds.BoundsStore
import app.config5.FeatureConfig
import app.trip2.DepartureDateStore
import app.trip2.DepartureStage
import app.logging3.AppLogger
import datetime.DateProvider
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.reactive.asFlow
import net.ixrino.NetworkMonitor
import org.joda.time.DateTime

class IsRatingDialogAllowedChecker(
    private val getBoundsInteractor: BoundsStore,
    private val connectivityManager: NetworkMonitor,
    private val ratingDialogPreferences: DepartureDateStore,
    private val currentDateTimeProvider: DateProvider,
    private val featureConfig: FeatureConfig,
) {
    private suspend fun checkIfBeforeDepartureAllowed(): Boolean {
        val currentDateTime = currentDateTimeProvider.getNow()

        // Rating dialog is allowed only when there's an upcoming flight without irregularities
        // and the current time lies between 15 minutes before departure and arrival.
        val firstBound = getBoundsInteractor
            .observeFilteredBounds()
            .asFlow()
            .firstOrNull()
            ?.firstOrNull()
        // Takes the first booking whose arrival is still after now, so legs that have already
        // landed are skipped.
        val upcomingFlight = firstBound
            ?.flightBookings
            ?.firstOrNull { flight ->
                currentDateTime.isBefore(flight.flight.arrival.dateTime)
            }
            ?.flight

        if (upcomingFlight == null) {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog is not allowed due to missing upcoming flight")
            return false
        }

        // When bound irregularities are enabled, the whole first bound is checked; otherwise only
        // the upcoming flight's own leg flags count.
        val hasBadFlightIrregularities: Boolean =
            if (featureConfig.useBoundIrregularities()) {
                firstBound?.hasSpecialLeg() == true || firstBound?.hasIrregularLeg() == true
            } else {
                upcomingFlight.isSpecialLeg() || upcomingFlight.isIrregularLeg()
            }

        if (hasBadFlightIrregularities) {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog is not allowed due to flight(s) irregularities")
            return false
        }

        // Example: departure 10:00 and arrival 12:00 give a window from 09:45 inclusive to 12:00
        // exclusive, so 09:45 passes and 12:00 fails.
        val from = upcomingFlight.departure.dateTime.minusMinutes(15)
        val to = upcomingFlight.arrival.dateTime
        val isInTimeRange = (currentDateTime.isAfter(from) || currentDateTime == from) &&
            currentDateTime.isBefore(to)

        if (isInTimeRange) {
            return true
        } else {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog is not allowed: time: $currentDateTime, from: $from, to: $to")
            
            return false
        }
    }

    private suspend fun checkIfTriggerIsAllowed(trigger: DepartureStage): Boolean {
        val currentDateTime = currentDateTimeProvider.getNow()
        return try {
            val dateLastShownStoreVal = ratingDialogPreferences.loadDate(trigger.name)
            // The stored date works as a block: the trigger is allowed when nothing is stored or
            // the stored time is strictly before now, so a future date blocks it until then.
            dateLastShownStoreVal == null || DateTime.parse(dateLastShownStoreVal).isBefore(currentDateTime)
        } catch (error: Throwable) {
            AppLogger.logError(error, "IsRatingDialogAllowedChecker - Error when parsing the trigger block data.")

            // Any failure while loading or parsing falls back to allowing the trigger.
            true
        }
    }

    suspend fun isRatingDialogAllowed(trigger: DepartureStage): Boolean {
        if (!featureConfig.isRatingDialogEnabled()) {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog feature is not enabled")
            return false
        }
        if (!connectivityManager.isConnected()) {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog is not allowed due to missing internet connection.")
            return false
        }
        if (!checkIfTriggerIsAllowed(trigger)) {
            AppLogger.logInfo("IsRatingDialogAllowedChecker - RatingDialog is not allowed for blocked trigger: $trigger")
            return false
        }
        // Because the when is an expression, it must cover every DepartureStage value, so a new
        // stage needs its own branch here.
        return when (trigger) {
            DepartureStage.BEFORE_DEPARTURE -> checkIfBeforeDepartureAllowed()
        }
    }

    companion object
}
