/*
 * Decides whether a message-center redirect may go ahead, returning Success or a Fail that carries
 * a cause. evaluate picks a check by notification type. URL types need a non-empty URL that
 * urlValidator does not block, and two baggage types need the flight to be found in its bound. One
 * type always fails, and all remaining types succeed at once. The baggage check queries once; on a
 * miss it starts a refresh unless one is already running, polls the global sync state every 500 ms
 * until it is no longer in progress, then queries again.
 */
package app.bound

import app.errorreporting.ErrorReporter
import app.messagecenter.RedirectData
import app.notification.data.NotificationType
import app.sync.GlobalSyncState
import app.sync.GlobalSyncStateProvider
import app.sync.SyncState
import bound.BoundFlightChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await
import refresh.RefreshSource
import refresh.TriggerRefreshInteractor
import url.check.UrlPredicate

class RedirectConditionChecker(
	private val errorReportLogger: ErrorReporter,
	private val hasBaggageInteractor: BoundFlightChecker,
	private val globalSyncStateInteractor: GlobalSyncStateProvider,
	private val triggerRefreshInteractor: TriggerRefreshInteractor,
	private val urlValidator: UrlPredicate,
) {

	/**
	 * Outcome of evaluate: Success lets the redirect go on, and Fail names the reason it may not.
	 */
	sealed class Result {
		data object Success : Result()
		data class Fail(val cause: FailureCause) : Result()
	}

	enum class FailureCause {
		DATA_DOWNLOAD_FAILED,
		NO_DATA,
		URL_INVALID,
		UNUSED,
	}

	/**
	 * Takes only the first emission of the sync-state stream, so each call reads the state at that
	 * moment instead of following later changes.
	 */
	private suspend fun getCurrentSyncState(): GlobalSyncState =
		globalSyncStateInteractor.observeGlobalSyncState().awaitFirst()

	private suspend fun checkBaggageReady(redirectData: RedirectData.FlightRedirectData): Boolean =
		hasBaggageInteractor.isFlightInBound(redirectData.boundId, redirectData.flightId).await()

	private suspend fun isBaggageReady(redirectData: RedirectData): Result {
		// Only flight redirect data carries the bound and flight ids this check needs; any other
		// subclass is reported and fails with NO_DATA without touching synchronization.
		if (redirectData !is RedirectData.FlightRedirectData) {
			errorReportLogger.reportException(
				IllegalArgumentException("Illegal redirect data for baggage check: $redirectData")
			)
			return Result.Fail(FailureCause.NO_DATA)
		}
		return if (checkBaggageReady(redirectData)) {
			Result.Success
		} else {
			// On a first miss, wait for a synchronization to finish so fresh data can arrive, then
			// retry exactly once; a second miss gives DATA_DOWNLOAD_FAILED.
			waitForSynchronizationDone()
			if (checkBaggageReady(redirectData)) {
				Result.Success
			} else {
				Result.Fail(FailureCause.DATA_DOWNLOAD_FAILED)
			}
		}
	}

	private suspend fun isSynchronizationInProgress(): Boolean =
		getCurrentSyncState().global is SyncState.InProgressSyncState

	private fun validateUrl(redirectData: RedirectData): Result {
		// A non-URL subclass and a null url both become "", so they take the failure branch and
		// report the same "Url is not provided" exception as a blocked URL.
		val url = (redirectData as? RedirectData.UrlRedirectData)?.url.orEmpty()
		return if (url.isNotEmpty() && !urlValidator.isBlocked(url)) {
			Result.Success
		} else {
			errorReportLogger.reportException(IllegalArgumentException("Url is not provided"))
			Result.Fail(FailureCause.URL_INVALID)
		}
	}

	private suspend fun startSynchronizationIfNotInProgress() {
		if (isSynchronizationInProgress()) {
			return
		}
		// Suspends until the refresh preparation completes; it is skipped when a sync is already
		// in progress, so a call starts at most one refresh.
		triggerRefreshInteractor.prepareForTrigger(RefreshSource.MESSAGE_CENTER).await()
	}

	private suspend fun waitForSynchronizationDone() {
		startSynchronizationIfNotInProgress()
		var globalSyncState: GlobalSyncState = getCurrentSyncState()
		// Poll the sync state until the running synchronization has finished
		while (globalSyncState.global is SyncState.InProgressSyncState) {
			// Waiting has no upper bound: the loop ends only when the state leaves in-progress or
			// the calling coroutine is cancelled at this delay.
			delay(500L)
			globalSyncState = getCurrentSyncState()
		}
	}

	/**
	 * The when has no else branch, so adding a NotificationType value stops compilation until that
	 * value is placed in one of these branches.
	 */
	suspend fun evaluate(redirectData: RedirectData): Result {
		return when (redirectData.notificationType) {
			// Fails with UNUSED at once, without any validation or sync.
			NotificationType.OFFER_NOURL -> Result.Fail(FailureCause.UNUSED)

			NotificationType.OFFER_URL,
			NotificationType.DELAYED_LUGGAGE,
			NotificationType.DELAYED_LUGGAGE_RUSHED,
			NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
			NotificationType.DELAYED_LUGGAGE_BUS_TRAIN -> validateUrl(redirectData)

			// These are the only types that may suspend for a full synchronization before
			// returning.
			NotificationType.DIGITAL_BAGGAGE_RECEIPT,
			NotificationType.DELAYED_BAGGAGE -> isBaggageReady(redirectData)

			// These types, UNKNOWN included, need no data or URL check and succeed immediately.
			NotificationType.GATE_CHANGE,
			NotificationType.DEPARTURE_GATE_CHANGED,
			NotificationType.ETD_CHANGE,
			NotificationType.DELAY_AFTER_CKI_CLOSE,
			NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE,
			NotificationType.DELAY_BEFORE_CKI_CLOSE,
			NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
			NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE,
			NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
			NotificationType.BUS_SERVICE_DELAY_AFTER_CKI,
			NotificationType.BUS_SERVICE_DELAY_DURING_CKI,
			NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
			NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
			NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI,
			NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI,
			NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
			NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
			NotificationType.CANCELLATION,
			NotificationType.FLIGHT_CANCELLATION,
			NotificationType.BUS_SERVICE_CANCELLATION,
			NotificationType.TRAIN_SERVICE_CANCELLATION,
			NotificationType.CHECKIN_OPEN,
			NotificationType.DELAY_REMOVED,
			NotificationType.BOARDING_OPEN,
			NotificationType.REBOOKING_INFO,
			NotificationType.MBP_INFO,
			NotificationType.MBP_INFO_STDBY,
			NotificationType.FLIGHT_NEXT_INFO,
			NotificationType.PAX_WAIT_LISTED,
			NotificationType.FLIGHT_REINSTATEMENT,
			NotificationType.CONNECTION_INFO_AT_RISK,
			NotificationType.CONNECTION_INFO_ACHIEVABLE,
			NotificationType.CONNECTION_INFO_UNACHIEVABLE,
			NotificationType.BAGGAGE_CLAIM,
			NotificationType.FLIGHT_BAGGAGE_DELIVERY,
			NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
			NotificationType.BAGGAGE_DELIVERY_TRAIN,
			NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
			NotificationType.BAGGAGE_DELIVERY_BUS,
			NotificationType.BAGGAGE_DELIVERY_STARTED,
			NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL,
			NotificationType.FLIGHT_BAGGAGE_DELIVERY2,
			NotificationType.OPR_TRAIN,
			NotificationType.WEB_CKI_INVITE,
			NotificationType.UNKNOWN,
			NotificationType.LIVE_ACTIVITY,
			NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
			NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
			NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> Result.Success
		}
	}
}
