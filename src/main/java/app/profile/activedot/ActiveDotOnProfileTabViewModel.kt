/*
 * Tracks, in MVI style, whether the profile tab shows an active dot. UI events start interactor
 * work, flows emit internal events, and reduce folds them into State. Construction sends OnInit,
 * which starts a collector that purges old entries on every trigger. Each OnResume starts the
 * visibility collector unless one is already active, and navigating to the profile calls refresh.
 * State changes only through ActiveDotVisibilityChanged.
 */
package app.profile.activedot

import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.profile.activedot.ProfileTabEvent.ActiveDotVisibilityChanged
import app.profile.domain.ActiveDotVisibilityInteractor
import app.profile.domain.CleanupInteractor
import app.profile.domain.RefreshInteractor
import app.profile.domain.UpgradeEventsInteractor
import app.res.MviViewModel2
import com.ixlelia.lhgroupapp.profile.profilescreen.ProfileScreenEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class ActiveDotOnProfileTabViewModel(
    private val isActiveDotVisibleInteractor: ActiveDotVisibilityInteractor,
    private val updateProfileTabDotExpirationTimeInteractor: CleanupInteractor,
    private val observeProfileTabDotTriggersInteractor: UpgradeEventsInteractor,
    private val profileTabClearActiveDotExpirationInteractor: RefreshInteractor,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel2<
    State,
    ProfileTabUiEvent,
    ProfileTabEvent,
    ProfileScreenEffect
>(
    State(),
    dispatcherProvider.unconfined(),
    dispatcherProvider.main(),
) {

    init {
        sendUiEvent(ProfileTabUiEvent.OnInit)
    }

    // Holds the visibility collector so repeated OnResume events reuse it; a completed or
    // cancelled job is replaced by a new launch.
    private var activeDotCheckJob: Job? = null

    private fun checkActiveDotVisibility() {
        // Only one visibility observation runs at a time
        if (activeDotCheckJob?.isActive == true) return

        activeDotCheckJob = viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            // distinctUntilChanged drops repeats, so visibility emissions true, true, false yield
            // two events, not three.
            isActiveDotVisibleInteractor.observeVisibility()
                .distinctUntilChanged()
                .collect { isVisible ->
                    sendInternalEvent(ActiveDotVisibilityChanged(isVisible))
                }
        }
    }

    // Fire-and-forget; it does not touch State itself, and any resulting visibility change arrives
    // through the collector started on resume.
    private fun clearActiveDot() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            profileTabClearActiveDotExpirationInteractor.refresh()
        }
    }

    // Runs in viewModelScope until the ViewModel is cleared; every trigger emission purges old
    // entries, whatever value it carries.
    private fun updateDotExpirationTime() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            observeProfileTabDotTriggersInteractor.observe().collect {
                updateProfileTabDotExpirationTimeInteractor.purgeOldEntries()
            }
        }
    }

    override fun handleUiEvent(uiEvent: ProfileTabUiEvent, state: State) {
        when (uiEvent) {
            is ProfileTabUiEvent.OnInit -> updateDotExpirationTime()
            is ProfileTabUiEvent.OnResume -> checkActiveDotVisibility()
            is ProfileTabUiEvent.OnNavigateToProfile -> clearActiveDot()
        }
    }

    // Visibility events are the only kind, so the when is exhaustive; for example,
    // ActiveDotVisibilityChanged(true) sets shouldShowActiveDot to true.
    override fun reduce(
        event: ProfileTabEvent,
        state: State,
    ): State = when (event) {
        is ActiveDotVisibilityChanged -> state.copy(shouldShowActiveDot = event.isVisible)
    }
}
