/*
 * Removes the data kept for a list of PNRs by chaining Rx Completables. It fetches each PNR's
 * bounds and passes them to notification and alarm handlers, then deletes the PNRs and their
 * trips, then deletes the non-Amadeus mappings, and finally runs the auto logout check. The whole
 * chain is subscribed on the computation scheduler from DispatcherProvider.
 */
package ui.removepnr

import app.bounds.BoundsByPnrInteractor
import app.bounds4.BoundsRepository
import app.coroutines2.DispatcherProvider
import app.obriza.OnboardBoundsListener
import app.pnr2.RecentPnrSaver
import app.trip3.QuabeVel
import auth.pnr2.AutoLogoutPnrInteractor
import bounds.BoundsCallback
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.toObservable
import pnr.mapping.NonAmadeusPnrMappingRepository
import pnr.trips.delete.GardaVanTripsDeleter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Clears all data related to PNR: trips, alarms, onboard, flight feedback
 */
class PnrDataCleaner @Inject constructor(
    private val getBoundByPnrInteractor: BoundsByPnrInteractor,
    private val appAlarmCleaner: BoundsRepository,
    private val clearOnboardNotificationInteractor: OnboardBoundsListener,
    private val clearAfterFlightFeedbackNotifications: BoundsCallback,
    private val deleteGardaVanAndTripsInteractor: GardaVanTripsDeleter,
    private val autoLogoutPnrIfNeededInteractor: AutoLogoutPnrInteractor,
    private val nonAmadeusPNRMappingPreferences: NonAmadeusPnrMappingRepository,
    private val schedulers: DispatcherProvider
) : RecentPnrSaver {

    /**
     * andThen starts each step only after the previous one completes. Errors from clearPnrs and
     * from the mapping deletion are swallowed, but an error from deleteAuthPnrs or
     * autoLogoutIfNeeded ends the chain.
     */
    override fun saveRecentPnrs(pnrs: List<String>): Completable =
        clearPnrs(pnrs)
            .andThen(deleteAuthPnrs(pnrs))
            .andThen(clearNonAmadeusMappings(pnrs.toSet()))
            .andThen(autoLogoutPnrIfNeededInteractor.autoLogoutIfNeeded())
            .subscribeOn(schedulers.computation())

    /**
     * delayErrors set to true keeps the other PNRs running when one fetch fails, and
     * onErrorComplete then drops the collected errors. An empty list completes at once.
     */
    private fun clearPnrs(pnrs: List<String>): Completable =
        pnrs.toObservable()
            .flatMapSingle({ pnr -> fetchBounds(pnr) }, true)
            .flatMapCompletable({ bounds ->
                clearOnboardNotificationInteractor.onBoundsLoaded(bounds)
                clearAfterFlightFeedbackNotifications.notifyBounds(bounds)
                appAlarmCleaner.saveBounds(bounds)
            }, true)
            .onErrorComplete()

    private fun deleteAuthPnrs(pnrs: List<String>) =
        deleteGardaVanAndTripsInteractor.deleteAuthPnrsAndTrips(pnrs)

    private fun fetchBounds(pnr: String): Single<List<QuabeVel>> =
        getBoundByPnrInteractor.getBoundsByPnr(pnr).firstOrError()

    private fun clearNonAmadeusMappings(pnrs: Set<String>) =
        nonAmadeusPNRMappingPreferences.deleteMappings(pnrs).onErrorComplete()
}
