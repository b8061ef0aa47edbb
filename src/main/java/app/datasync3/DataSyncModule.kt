/*
 * Holds static factory functions that choose synchronization collaborators from configuration. The
 * sync view renderer depends on a feature flag. The pre-trigger step and the listener set both
 * depend on whether the configured locale is exactly "sn". The listener set built here has the
 * same type that DataSyncLifecycleNotifier takes, so it decides which listeners receive the start
 * and stop signals.
 */
package app.datasync3

import app.boardingpass.sync.BoardingPassSynchronizationListener
import app.cachecontrol.CacheControlHeaderClearer
import app.config5.FeatureConfig
import app.config5.GeneralConfig
import app.onboard.CalteVioObserver
import app.syncapi.AutoLogoutPort
import app.syncapi.GetTripsToSynchronizeInteractor
import app.syncapi.PrepareForTrigger
import app.trip.insert.TripInsertDetectionAdapter
import app.trips.metadata.PnrsToSyncQuery
import auth.pnr2.AutoLogoutCapable
import datasync.ui.DataSyncStateRenderer
import datasync.ui.DataSyncViewRenderer
import repository.TripCache

/**
 * Provides the low-level entities needed for data synchronization to work.
 */
abstract class DataSyncModule {
    companion object {
        @JvmStatic
        fun selectSyncViewController(
            featureConfig: FeatureConfig,
            fullDataSyncViewController: javax.inject.Provider<DataSyncViewRenderer>,
            minimalDataSyncViewController: javax.inject.Provider<app.datasync4.DataSyncStateRenderer>
        ): DataSyncStateRenderer {
            // Only the chosen Provider has get() called, so only that renderer is obtained.
            return when {
                // If full data sync is enabled, the full renderer is used; otherwise the minimal
                // one from app.datasync4 is used.
                featureConfig.isFullDataSyncEnabled() -> fullDataSyncViewController.get()
                else -> minimalDataSyncViewController.get()
            }
        }

        @JvmStatic
        fun createTripSyncListener(tripRepository: TripCache, getPnrsToSynchronizeInteractor: PnrsToSyncQuery): GetTripsToSynchronizeInteractor {
            // Pairs the trip cache with the PNR query in a TripsToSynchronizeProvider, which
            // serves as the GetTripsToSynchronizeInteractor.
            return TripsToSynchronizeProvider(tripRepository, getPnrsToSynchronizeInteractor)
        }

        @JvmStatic
        fun selectPrepareForTrigger(generalConfig: GeneralConfig, snPrepareForTriggerInteractor: CacheControlHeaderTrigger,
                                    noOpPrepareForTriggerInteractor: NoOpPrepareForTrigger): PrepareForTrigger {
            val config = generalConfig
            return when {
                // The comparison is an exact string match: any locale other than "sn" gets the
                // no-op trigger, and only "sn" gets the cache-control header trigger.
                config.locale != "sn" -> noOpPrepareForTriggerInteractor
                else -> snPrepareForTriggerInteractor
            }
        }

        @JvmStatic
        fun createSyncListeners(
            generalConfig: GeneralConfig,
            dataSynchronizationEventListener: DataSyncEventStoreListener,
            boardingPassSynchronizationListener: BoardingPassSynchronizationListener,
            resetCacheSynchronizationListener: CacheControlHeaderClearer,
            rensaLixSynchronizationListener: CalteVioObserver,
            autoLogoutPnrSynchronizationListener: AutoLogoutCapable,
            tripSynchronizationListener: TripInsertDetectionAdapter,
            rescheduleNotificationsSynchronizationListener: LocalNotificationSynchronizer
        ): Set<AutoLogoutPort> {
            // The two sets differ only by resetCacheSynchronizationListener, which is included
            // only when the locale is "sn"; that gives six listeners otherwise and seven for "sn".
            // setOf keeps insertion order but collapses equal elements, so two arguments that are
            // equal objects would appear once. The notifier in this package starts all listeners
            // without waiting for each other, so this order is not a guaranteed execution order.
            return if (generalConfig.locale != "sn") setOf(
                dataSynchronizationEventListener,
                boardingPassSynchronizationListener,
                rensaLixSynchronizationListener,
                autoLogoutPnrSynchronizationListener,
                tripSynchronizationListener,
                rescheduleNotificationsSynchronizationListener
                )
                      else setOf(
                dataSynchronizationEventListener,
                boardingPassSynchronizationListener,
                resetCacheSynchronizationListener,
                rensaLixSynchronizationListener,
                autoLogoutPnrSynchronizationListener,
                tripSynchronizationListener,
                rescheduleNotificationsSynchronizationListener
            )
        }
    }
}
