/*
 * Wipes locally held app data by running a fixed series of cleanup steps as one RxJava
 * Completable. clearAll joins the private step methods with andThen, so each step subscribes only
 * after the previous one completes, and an error from any step ends the chain and skips the rest.
 * Each step is wrapped by withErrorLogging, which logs its label on success or failure without
 * catching the error. The whole chain then logs a final success message or a general failure
 * message.
 */
package app.cleanup

import app.bound.ClearRepositoryUseCase
import app.boardingpass3.BoardingPassCleaner
import app.bounds4.BoundsRepository
import app.consent.ConsentWriter
import app.flight.repository.AircraftRepository
import app.notification.subscription.PushSubscriber
import app.notification8.NotificationCleanupAction
import app.task2.AsyncAction
import auth.pnr2.GardaVanClearer
import flight.db.FlightDataSource
import pnr.mapping.NonAmadeusPnrMappingRepository
import repository.FlightStatusRepository
import tripdata.TripDataCleaner
import logging.Logger2
import kotlinx.coroutines.rx3.rxCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class AppDataCleaner(
    private val deleteTripsInteractor: TripDataCleaner,
    private val flightRepository: FlightDataSource,
    private val deleteGardaVanInteractor: GardaVanClearer,
    private val deleteLanleLorInteractor: BoardingPassCleaner,
    private val clearNotificationsInteractor: NotificationCleanupAction,
    private val cookieCleaner: AsyncAction,
    private val aircraftRepository: AircraftRepository,
    private val subscribeBookingsInteractor: PushSubscriber,
    private val appAlarmCleaner: BoundsRepository,
    private val nonAmadeusPNRMappingPreferences: NonAmadeusPnrMappingRepository,
    private val messageCenterClearInteractor: ClearRepositoryUseCase,
    private val consentManagerReinitializer: ConsentWriter,
    private val flightChangeHistoryRepository: FlightStatusRepository
) {

    /**
     * The order is fixed, with alarms cleared first and flight change history last. Because
     * andThen waits for completion, no two steps overlap, and nothing runs until the returned
     * Completable is subscribed.
     */
    fun clearAll(): Completable {
        return clearAlarms()
            .andThen(deleteLanleLor())
            .andThen(deleteTrips())
            .andThen(removePreferencesMapping())
            .andThen(deleteFlights())
            .andThen(deleteGardaVan())
            .andThen(deleteAircraft())
            .andThen(updateBookingSubscriptions())
            .andThen(deleteCookies())
            .andThen(reinitializeTealium())
            .andThen(clearNotifications())
            .andThen(clearMessages())
            .andThen(clearFlightChangeHistory())
            .doOnComplete(::logClearSuccess)
            .doOnError(CleanupErrorLogger)
    }

    /**
     * rxCompletable adapts the suspending clear call to a Completable that starts only on
     * subscription. An exception thrown inside becomes the step's error, which stops the rest of
     * clearAll.
     */
    private fun clearFlightChangeHistory() =
        rxCompletable { flightChangeHistoryRepository.clear() }
            .withErrorLogging("Flight Change history removal")

    private fun clearMessages() =
        rxCompletable { messageCenterClearInteractor.run() }
            .withErrorLogging("Message Center removal")

    /**
     * This is the first step in clearAll, so its failure is logged under this label and then stops
     * the chain before any later step runs.
     */
    private fun clearAlarms(): Completable =
        appAlarmCleaner.clear()
            .withErrorLogging("Scheduled alarms cancellation")

    private fun clearNotifications(): Completable =
        clearNotificationsInteractor.createCleanupCompletable()
            .withErrorLogging("Notifications cancellation")

    private fun deleteCookies(): Completable =
        cookieCleaner.execute()
            .withErrorLogging("Cookies deletion")

    private fun updateBookingSubscriptions(): Completable =
        subscribeBookingsInteractor.subscribe()
            .withErrorLogging("Booking Subscriptions update")

    private fun deleteAircraft() =
        aircraftRepository.observeAircraft()
            .withErrorLogging("Aircraft deletion")

    private fun deleteGardaVan(): Completable =
        deleteGardaVanInteractor.clearGardaVan()
            .withErrorLogging("Auth PNR data deletion")

    private fun deleteLanleLor(): Completable =
        deleteLanleLorInteractor.clearLanleLor()
            .withErrorLogging("Boarding pass deletion")

    private fun deleteTrips(): Completable =
        deleteTripsInteractor.clearTripData()
            .withErrorLogging("Trips deletion")

    private fun removePreferencesMapping() =
        nonAmadeusPNRMappingPreferences.clearMappings()
            .withErrorLogging("Preferences mapping removal")

    private fun deleteFlights() =
        flightRepository.loadFlights()
            .withErrorLogging("Flight deletion")

    private fun reinitializeTealium() =
        consentManagerReinitializer.saveConsent()
            .withErrorLogging("Tealium reinitialization")

    // Logs success or failure of a single cleanup step under the given label.
    private fun Completable.withErrorLogging(log: String): Completable {
        // The returned Completable passes the original error downstream after logging and does not
        // recover, so a failed step still fails clearAll. For example, if the cookie step fails,
        // the log reads "Cookies deletion: error! ...", then the chain-wide message follows, and
        // the remaining four steps never run.
        return this
            .doOnComplete { logSuccess(log) }
            .doOnError(NamedErrorLogger(log))
    }

    /**
     * This is the chain-level error handler attached in clearAll. It fires once for whichever step
     * failed first, after that step's own labelled log line.
     */
    private object CleanupErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger2.log("Error when cleaning app data : $error")
        }
    }

    /**
     * Per-step error handler that prefixes the failure with the label passed to withErrorLogging.
     */
    private class NamedErrorLogger(private val log: String) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger2.log("$log: error! $error")
        }
    }

    companion object {
        /**
         * Runs only when every step in clearAll has completed.
         */
        private fun logClearSuccess() {
            Logger2.log("App data cleared successfully.")
        }

        private fun logSuccess(log: String) {
            Logger2.log("$log: success")
        }
    }
}
