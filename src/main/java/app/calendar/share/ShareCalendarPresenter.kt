/*
 * Turns the calendar-sharing states emitted by ShareViewModel into dialogs, tracking calls and a
 * runtime permission request on the host fragment. shareContent hands the shareable to the view
 * model and starts observing its events. The permission result and the index picked in the
 * selection dialog go back to the view model, which then resumes its suspended sharing flow.
 */
package app.calendar.share

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.calendar.share.CalendarSelectionState.Error
import app.calendar.share.CalendarSelectionState.Hidden
import app.calendar.share.CalendarSelectionState.Idle
import app.calendar.share.CalendarSelectionState.Loading
import app.calendar.share.CalendarSelectionState.ShowCalendarSelection
import app.calendar.share.CalendarSelectionState.Success
import com.ixlelia.lhgroupapp.share.calendar.CalendarUiModel
import permission.Permission

public class ShareCalendarPresenter constructor(
    private val fragment: ShareFragmentHost,
    private val viewModel: ShareViewModel,
    private val dialogCreator: CalendarUiFactory = CalendarUiFactory(),
) {
    /**
     * Set only by registerPermissionLauncher; handling a Hidden event before that call throws
     * UninitializedPropertyAccessException in launchCalendarPermission.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    public fun registerPermissionLauncher(): Unit {
        // updatePermission is the result callback, so every permission result map is reduced to
        // one Boolean for the view model.
        activityResultLauncher = fragment.registerForPermissionsResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::updatePermission
        )
    }

    public fun shareContent(shareable: ShareSource): Unit {
        viewModel.bindShareable(shareable)
        // Observation follows the host's lifecycle owner, and only a non-null result of
        // getContentIfNotHandled reaches handleEvent.
        viewModel.events.observe(fragment.lifecycleOwner()) {
            it?.getContentIfNotHandled()?.let(::handleEvent)
        }
    }

    public fun bindChildFragment(childFragment: Fragment): Unit {
        // Only CalendarSelectionDialog children are wired; the picked index is mapped back by the
        // view model onto the calendar list it offered.
        if (childFragment is CalendarSelectionDialog) {
            childFragment.setOnCalendarSelected {
                viewModel.onCalendarSelectedIndex(it)
            }
        }
    }

    /**
     * Each state maps to one action: Idle, pushed after a denied permission, shows the
     * createFlightDetailsView view, and Hidden, pushed while permission is not granted, starts the
     * permission request.
     */
    public fun handleEvent(event: CalendarSelectionState): Unit = when (event) {
        is Idle -> showErrorDialog()
        is Error -> showSettingsDialog()
        is ShowCalendarSelection -> showCalendarListDialog(event.list)
        is Loading -> showSuccessDialog()
        is Success -> showPermissionRationale()
        is Hidden -> launchCalendarPermission()
    }

    private fun showSuccessDialog(): Unit = with(fragment) {
        getTrackingManager().trackFeedbackCancelled()
        dialogCreator.createMyFlightsView().show(getChildFragmentManager())
    }

    private fun showErrorDialog(): Unit = with(fragment) {
        getTrackingManager().trackSortReset()
        dialogCreator.createFlightDetailsView().show(getChildFragmentManager())
    }

    private fun showSettingsDialog(): Unit = with(fragment) {
        getTrackingManager().trackHelpOpened()
        dialogCreator.createMyFlightsRow().show(getChildFragmentManager())
    }

    private fun showPermissionRationale(): Unit = with(fragment) {
        dialogCreator.createFlightDetailsRow().show(getChildFragmentManager())
    }

    private fun launchCalendarPermission(): Unit = with(fragment) {
        activityResultLauncher.launch(Permission.CALENDAR.perms)
    }

    private fun showCalendarListDialog(calendars: List<CalendarUiModel>): Unit = with(fragment) {
        dialogCreator.createCalendarSelectionDialog(calendars)
            .show(getChildFragmentManager(), "CalendarListDialogFragment")
    }

    private fun updatePermission(permissions: Map<String, Boolean>) {
        with(viewModel) {
            // all is true for an empty map, and {a: true, b: false} gives false, so a single
            // denial reports the whole request as denied.
            val allGranted = permissions.all { (_, value) -> value }
            onPermissionResult(allGranted)
        }
    }
}
