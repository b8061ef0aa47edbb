/*
 * Shares items externally and adds events to a device calendar, reporting progress as one-shot
 * CalendarSelectionState events on a LiveData. shareToCalendar runs as a coroutine that waits for
 * the user at two points: while a permission request is pending and while a choice among several
 * writeable calendars is pending. Each wait stores a resuming action in an ActionHolder. The
 * presenter's onPermissionResult and onCalendarSelectedIndex calls dispatch into those holders to
 * continue the flow. bindShareable must be called first, because the converters it stores are
 * lateinit.
 */
package app.calendar.share

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.calendar.share.CalendarSelectionState.Error
import app.calendar.share.CalendarSelectionState.Hidden
import app.calendar.share.CalendarSelectionState.Idle
import app.calendar.share.CalendarSelectionState.Loading
import app.calendar.share.CalendarSelectionState.ShowCalendarSelection
import app.calendar.share.CalendarSelectionState.Success
import app.events.PublishEvent
import app.draralio.ActionHolder
import app.draralio.ShareController
import app.draralio.ShareItemMapper
import app.share.ShareTextItem
import app.trip3.Flight
import calendar.CalendarInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permission.Permission
import permission.PermissionChecker
import permission.PermissionStatus
import viewmodel.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public class ShareViewModel constructor(
    private val shareExternallyInteractor: ShareController,
    private val shareItemFactory: ShareItemMapper,
    private val permissionChecker: PermissionChecker,
    private val getWriteableCalendarsInteractor: GetWriteableCalendarsInteractor,
    private val addToCalendarInteractor: AddEventsToCalendarInteractor,
    private val calendarUiMapper: CalendarMapper,
    private val trackingManager: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Each state is wrapped in a fresh PublishEvent, which the presenter unwraps with
     * getContentIfNotHandled.
     */
    private val mutableEvents: MutableLiveData<PublishEvent<CalendarSelectionState>> = MutableLiveData<PublishEvent<CalendarSelectionState>>()
    /**
     * Holds the action that resumes checkCalendarPermission; it is set by that method and fired
     * from onPermissionResult.
     */
    private val permissionResults = ActionHolder<Boolean>()
    /**
     * Holds the action that resumes chooseCalendar with the calendar at a dispatched index.
     */
    private val calendarSelections = ActionHolder<Int>()
    /**
     * Both converters are set only by bindShareable; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calendarEventConverter: suspend (String) -> List<CalendarEvent>
    private lateinit var shareConverter: (String) -> ShareTextItem?
    public val events: LiveData<PublishEvent<CalendarSelectionState>> = mutableEvents

    /**
     * Called by the presenter with the reduced permission result; it hands the Boolean to the
     * action a waiting checkCalendarPermission stored.
     */
    public fun onPermissionResult(permissionGranted: Boolean): Unit? =
        permissionResults.dispatch(permissionGranted)

    protected override fun onCleared() {
        permissionResults.clear()
        calendarSelections.clear()
    }
    public fun onCalendarSelectedIndex(calendarOrdinal: Int): Unit? =
        calendarSelections.dispatch(calendarOrdinal)

    public fun shareFlight(flight: Flight, context: Context): Unit {
        shareExternallyInteractor.share(shareItemFactory.toShareItem(flight), context)
    }
    public fun bindShareable(shareable: ShareSource): ShareViewModel = this.apply {
        calendarEventConverter = shareable.calendarEventConverter
        shareConverter = shareable.shareConverter
    }
    public fun shareById(id: String, context: Context): Unit {
        // When the converter returns null, nothing is shared and no event is pushed.
        val shareItem = shareConverter(id)
        if (shareItem != null) {
            shareExternallyInteractor.share(shareItem, context)
        }
    }
    // Suspends until the user picks one of the offered calendars.
    private suspend fun chooseCalendar(calendars: List<CalendarInfo>): CalendarInfo = suspendCoroutine { continuation ->
        calendarSelections.setAction { continuation.resume(calendars[it]) }
        // The resume action is stored before the selection event goes out. For calendars [A, B,
        // C], index 1 resumes with B, and an index outside the list throws
        // IndexOutOfBoundsException.
        val list = calendarUiMapper.toUiModels(calendars)
        pushEvent(ShowCalendarSelection(list))
    }
    private fun pushEvent(event: CalendarSelectionState): Unit {
        // Setting value requires the main thread; callers run in viewModelScope, whose dispatcher
        // is the main one.
        mutableEvents.value = PublishEvent(event)
    }
    // Asks for the calendar permission if needed and suspends until the result arrives.
    private suspend fun checkCalendarPermission(context: Context): Boolean {
        // The status is read once before suspending, and only a non-GRANTED status starts the
        // request round trip.
        val status = permissionChecker.check(Permission.CALENDAR, context)
        return suspendCoroutine {
            if (status != PermissionStatus.GRANTED) {
                // Hidden makes the presenter launch the permission request, whose result returns
                // through onPermissionResult into the action set next.
                pushEvent(Hidden)
                permissionResults.setAction(it::resume)
            } else {
                // When permission is already granted, the coroutine continues at once with true
                // and pushes no event.
                it.resume(true)
            }
        }
    }
    private suspend fun addToCalendar(calendar: CalendarInfo, id: String): CalendarSelectionState {
        // Any exception from the converter or the insert becomes Error with its message, or an
        // empty string when the message is null. Otherwise Success carries the count returned by
        // addEvents.
        return try {
            val events = calendarEventConverter(id)
            val eventCount = addToCalendarInteractor.addEvents(calendar, events.toTypedArray())
            Success(eventCount)
        } catch (e: Exception) {
            Error(e.message.orEmpty())
        }
    }
    /**
     * origin only selects a tracking call; null or any other value tracks nothing.
     */
    public fun shareToCalendar(id: String, origin: CalendarOrigin? = null, context: Context): Job = viewModelScope.launch {
        when (origin) {
            CalendarOrigin.MY_FLIGHTS -> trackingManager.trackRetryOnline()
            CalendarOrigin.FLIGHT_DETAILS -> trackingManager.trackChecklistSkip()
            else -> {}
        }
        val permissionResult = checkCalendarPermission(context)
        // A denied or partly denied request ends the flow with Idle before any calendars are
        // queried.
        if (!permissionResult) {
            pushEvent(Idle)
            return@launch
        }
        val writeableCalendars = getWriteableCalendarsInteractor.getWriteableCalendars()
        // Zero writeable calendars pushes Loading and adds nothing, and exactly one is used
        // without asking. For example, three calendars show the selection dialog, and an index of
        // 2 adds the events to the third.
        when (writeableCalendars.size) {
            0 -> pushEvent(Loading)
            1 -> {
                val addToCalendar = addToCalendar(writeableCalendars.first(), id)
                pushEvent(addToCalendar)
            }
            else -> {
                val calendar = chooseCalendar(writeableCalendars)
                val addToCalendar = addToCalendar(calendar, id)
                pushEvent(addToCalendar)
            }
        }
    }
}
