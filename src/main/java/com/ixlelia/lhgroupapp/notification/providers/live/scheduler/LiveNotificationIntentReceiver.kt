/*
 * Handles broadcasts that start, end or dismiss a live flight notification, chosen by an integer
 * type and an id in the intent extras. A start first checks hasNotification for the id, then
 * launches on the injected app scope. It takes the first filtered-bounds emission, finds the bound
 * and leg, and maps them to LiveNotificationData, reusing the stored travel status only while the
 * notification is still posted. If the data exists and the booking is eligible, it syncs the leg,
 * stores the status, reports the sync and posts the notification under the tag "LIVE_ACTIVITY". An
 * end cancels that tag and id, and a dismiss calls delete for the id.
 */
package com.ixlelia.lhgroupapp.notification.providers.live.scheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bounds.BoundsStore
import app.liveactivity.LiveNotificationBuilder
import app.liveactivity.LiveNotificationData
import app.livenotification.BookingEligibilityChecker
import app.livenotification.LiveNotificationDataMapper
import app.livenotification.LiveNotificationReporter
import app.notification11.LegSyncer
import app.notification11.NotificationChecker
import app.notification11.NotificationDeleter
import app.notification11.TravelStatusFetcher
import app.notification11.TravelStatusUpdater
import app.notification8.NotificationCompatFacade
import app.notification8.NotificationPoster
import app.trip3.QuabeVel
import dagger.hilt.android.AndroidEntryPoint
import flight.timeline.BoardingPhase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import logging.Logger

/**
 * Broadcast receiver implementation to handle the triggers
 * necessary to show live notifications information.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class LiveNotificationIntentReceiver : Hilt_LiveNotificationIntentReceiver() {

    @Inject
    lateinit var subscribeLiveActivityInteractor: LegSyncer

    @Inject
    lateinit var setLiveActivityTravelStatusInteractor: TravelStatusUpdater

    @Inject
    lateinit var markLiveNotificationDismissedInteractor: NotificationDeleter

    @Inject
    lateinit var wasLiveActivityDismissedInteractor: NotificationChecker

    @Inject
    lateinit var getLiveNotificationTravelStatusInteractor: TravelStatusFetcher

    @Inject
    lateinit var liveNotificationFactory: LiveNotificationBuilder

    @Inject
    lateinit var getBoundsInteractor: BoundsStore

    @Inject
    lateinit var flightToLiveNotificationDataMapper: LiveNotificationDataMapper

    @Inject
    lateinit var receiverRequirementsChecker: BookingEligibilityChecker

    @Inject
    lateinit var notificationDisplayer: NotificationPoster

    @Inject
    lateinit var liveActivitiesTechnicalTracker: LiveNotificationReporter

    @Inject
    lateinit var notificationCleaner: NotificationCompatFacade

    @Inject
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * Passed to every start launch so that throws inside it, such as awaitFirst on a stream that
     * completes without emitting, are only logged.
     */
    private val exceptionHandler = LiveNotificationExceptionHandler(CoroutineExceptionHandler)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The generated Hilt base injects the lateinit fields here, so this call must come before
        // any of them is used.
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Intents without extras are ignored. Missing keys default to 0, so an intent with no type
        // key is treated as a start with id 0. Unknown types match no branch and do nothing.
        intent.extras?.let { extras ->
            val liveNotificationId = extras.getInt("liveNotificationNotificationId", 0)
            // Intent type: 0 = start, 1 = end, 2 = dismissed
            when (extras.getInt("liveNotificationIntentType", 0)) {
                0 -> {
                    // boundId and flightId may be null, and a missing start-time extra reads as 0.
                    onTypeStart(
                        id = liveNotificationId,
                        boundId = extras.getString("liveNotificationBoundId"),
                        flightId = extras.getString("liveNotificationFlightId"),
                        desiredStartTime = extras.getLong("liveNotificationDesiredStartMillis")
                    )
                }
                1 -> {
                    endLiveNotification(liveNotificationId)
                }
                2 -> {
                    dismissLiveNotification(liveNotificationId)
                }
            }
        }
    }

    private fun onTypeStart(id: Int, boundId: String?, flightId: String?, desiredStartTime: Long) {
        // hasNotification runs synchronously before launching, and a true result skips the start
        // entirely.
        if (!wasLiveActivityDismissedInteractor.hasNotification(id)) {
            appCoroutineScope.launch(exceptionHandler) {
                // Any step that yields null ends the start silently, with no post and no log. Only
                // the first emission is awaited, so later bound updates are not seen. The takeIf
                // guarantees that buildFlightEntry finds the flight.
                getBoundsInteractor
                    .observeFilteredBounds()
                    .awaitFirst()
                    .firstOrNull { it.groupCode == boundId }
                    ?.takeIf { bound -> bound.flightBookings.any { it.flight.flightId == flightId } }
                    ?.let { bound -> buildFlightEntry(bound, flightId) }
                    ?.let { subscribeAndStartLiveNotification(it, id, boundId, desiredStartTime) }
            }
        }
    }

    private suspend fun subscribeAndStartLiveNotification(
        liveFlightEntry: LegSyncer.LegParams,
        liveNotificationNotificationId: Int,
        boundId: String?,
        desiredStartTime: Long
    ) {
        // Read before mapping so that a re-issue of a notification that is still posted keeps its
        // stored status via overrideTravelStatus. Otherwise the value is null.
        val currentTravelStatus = findTravelStatus(liveNotificationNotificationId)

        val liveNotificationData = flightToLiveNotificationDataMapper.create(
            notificationId = liveNotificationNotificationId,
            boundId = boundId,
            flight = liveFlightEntry.upcoming.flight,
            passengers = liveFlightEntry.upcoming.passengers,
            legNumber = liveFlightEntry.legNumber,
            overrideTravelStatus = currentTravelStatus
        )

        // Both non-null mapped data and eligibility of the current leg are required. sync happens
        // only on this path and before posting.
        if (liveNotificationData != null && receiverRequirementsChecker.isEligible(liveFlightEntry.upcoming)) {
            subscribeLiveActivityInteractor.sync(liveFlightEntry)

            showLiveNotification(liveNotificationNotificationId, liveNotificationData, desiredStartTime)
            Logger.log("LiveActivity: Issued live notification for flight ${liveNotificationData.operatingFlightNumber} with the following data =$liveNotificationData")
        } else {
            Logger.log("LiveActivity: Unable to issue live notification for flight ${liveNotificationData?.operatingFlightNumber} with the following data=$liveNotificationData")
        }
    }

    private fun findTravelStatus(id: Int): BoardingPhase? {
        val isLiveNotificationActive = notificationDisplayer.isNotificationActive(id)
        return if (isLiveNotificationActive) {
            getLiveNotificationTravelStatusInteractor.getTravelStatus(id)
        } else {
            null
        }
    }

    /**
     * For bookings [A, B, C] and flightId B, the index is 1, so upcoming is B, following is C and
     * legNumber is "2/3". For C, getOrNull gives a null following leg and "3/3". The caller must
     * ensure that flightId is present, or index -1 makes the [index] lookup throw.
     */
    private fun buildFlightEntry(bound: QuabeVel, flightId: String?): LegSyncer.LegParams {
        val index = bound.flightBookings.indexOfFirst { it.flight.flightId == flightId }
        val upcomingFlight = bound.flightBookings.getOrNull(index + 1)
        val flight = bound.flightBookings[index]
        val flightPositionInBound = "${index + 1}/${bound.flightBookings.size}"
        return LegSyncer.LegParams(
            upcoming = flight,
            following = upcomingFlight,
            legNumber = flightPositionInBound
        )
    }

    private fun showLiveNotification(
        id: Int,
        data: LiveNotificationData,
        desiredStartTime: Long
    ) {
        // Storing runs before posting, so on a first issue isNotificationActive is false and the
        // status is saved. While the notification is showing, the earlier stored status is kept.
        storeLiveNotificationData(id, data)
        liveActivitiesTechnicalTracker.reportSync(desiredStartTime)
        val notification = liveNotificationFactory.createNotification(data)
        // The tag and id must match the cancelWithTag call in clearLiveNotification for an end to
        // remove the notification.
        notificationDisplayer.postNotificationWithTag(id, "LIVE_ACTIVITY", notification)
    }

    private fun storeLiveNotificationData(id: Int, data: LiveNotificationData) {
        if (!notificationDisplayer.isNotificationActive(id)) {
            setLiveActivityTravelStatusInteractor.update(id, data.travelStatus)
        }
    }

    private fun endLiveNotification(id: Int) {
        Logger.log("LiveActivity: Ending live notification, id=$id")
        clearLiveNotification(id)
    }

    private fun clearLiveNotification(id: Int) {
        notificationCleaner.cancelWithTag("LIVE_ACTIVITY", id)
    }

    private fun dismissLiveNotification(id: Int) {
        Logger.log("LiveActivity: Dismissing live notification, id=$id")
        // Only delete is called for the id here; an already posted notification is not cancelled
        // by this path.
        markLiveNotificationDismissedInteractor.delete(id)
    }
}
