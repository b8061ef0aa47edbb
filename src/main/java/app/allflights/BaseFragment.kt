package app.allflights

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import di.FragmentInjector
import allflights.model.BoundInfoUiModel
import app.analytics.AnalyticsTracker
import app.analytics.TrackingManager
import app.config5.FeatureConfig
import app.irreg.TechnicalIrregularPresenter
import app.irreg.TravelInfoIrregularPresenter
import messagecenter.indicator.MessageCenterIndicatorViewModel
import javax.inject.Inject

/**
 * Base of the trips tab (AllFlightsFragment): inflates [layoutId], calls [onBoundView] once the view
 * exists, keeps a screen-state bundle and the app bar state across recreation, and answers the
 * screen contract [AllFlightsView] (and its host interfaces) in terms of the fragment's own
 * navigation and view methods, which the fragment implements.
 */
abstract class BaseFragment : Fragment(), AllFlightsView {

    @Inject
    lateinit var featureConfig: FeatureConfig

    abstract val logTag: String

    abstract val layoutId: Int

    abstract val hostFragmentManager: FragmentManager

    abstract var trackingManager: TrackingManager

    abstract val boundsViewModel: TravelInfoIrregularPresenter

    abstract val technicalIrregularPresenter: TechnicalIrregularPresenter

    private var screenState: Bundle = Bundle()

    /** The app bar's saved state (expanded or collapsed), written by onSaveViewState. */
    protected val appBarSavedState: Bundle
        get() = screenState

    /** Set when the screen should reopen on its first tab; read and cleared in onBoundView. */
    protected val collapsedState = CollapsedState()

    /** The message center switch the toolbar reads. */
    protected val messageCenterFeature: MessageCenterFeature
        get() = MessageCenterFeature(featureConfig)

    /** Owner for LiveData observers: the view's lifecycle. */
    protected val observerOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /** State of the floating refresh button, read when the upcoming list changes. */
    override val floatingButtonState = FloatingButtonState()

    /** The screen's @Inject members come from the app component (di.FragmentInjector), before the view exists. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    /** Its own view models come from the activity's (Hilt) factory, as its activity-scoped ones do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    open fun onBoundView(savedInstanceState: Bundle?) {}

    /** Called from onSaveInstanceState while the view exists, before the state is written. */
    open fun onSaveViewState(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getBundle(EXTRA_SCREEN_STATE)?.let { screenState = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            onSaveViewState(outState)
        }
        outState.putBundle(EXTRA_SCREEN_STATE, screenState)
        super.onSaveInstanceState(outState)
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    // The fragment's own screen methods.
    abstract fun onHistoryBoundSelected(itemId: String)
    abstract fun hideBoundSearch()
    abstract fun dismissDataSyncNotification()
    abstract fun hideAddBookingButton()
    abstract fun showBoundDetails(boundId: String)
    abstract fun showFlightDetails(boundId: String, flightId: String)
    abstract fun showIrregularity(boundId: String)
    abstract fun showBookingDetails(pnr: String)
    abstract fun showEntry()
    abstract fun openMainApp()
    abstract fun showAddBooking()
    abstract fun showSettings()
    abstract fun showRemovePnrDialog(pnr: String, boundsInfo: List<BoundInfoUiModel>)

    // AllFlightsView in terms of the fragment's methods.
    override fun openFlightDetails(boundId: String, flightId: String) = showFlightDetails(boundId, flightId)
    override fun openPnrDetails(pnr: String) = showBookingDetails(pnr)
    override fun openBoundDetails(boundId: String) = showBoundDetails(boundId)
    override fun showPnrBounds(pnr: String, boundsInfo: List<BoundInfoUiModel>) = showRemovePnrDialog(pnr, boundsInfo)
    override fun showProfile() = showLogin()
    override fun showUnauthenticated() = showEntry()
    override fun showAnomalyDialog(boundId: String) = showIrregularity(boundId)
    override fun navigateToBookings() = openMainApp()
    override fun onPnrSelected(itemId: String) = onHistoryBoundSelected(itemId)
    override fun showRetry() = showAddBooking()
    override fun showNoConnection() = hideBoundSearch()
    override fun onUpcomingListInteraction() = hideAddBookingButton()
    override fun dismissBanner() = dismissDataSyncNotification()
    override fun refresh() = bookingsRepository.softTriggerRefresh()
    override fun hideLoading() {
        refreshLayout.isRefreshing = false
    }

    // Host interfaces.
    override val travelInfoPresenter: TravelInfoIrregularPresenter
        get() = boundsViewModel
    override val technicalPresenter: TechnicalIrregularPresenter
        get() = technicalIrregularPresenter

    override fun indicatorViewModel(): MessageCenterIndicatorViewModel = indicatorViewModel

    override fun getTrackingManager(): AnalyticsTracker = trackingManager

    override fun getScreenState(): Bundle = screenState

    override fun getViewContext(): Context = requireContext()

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner

    /** A flag the screen reads once and clears. */
    class CollapsedState(var isCollapsed: Boolean = false)

    /** Whether the message center is switched on. */
    class MessageCenterFeature(private val featureConfig: FeatureConfig) {
        fun isEnabled(): Boolean = featureConfig.isMessageCenterEnabled()
    }

    companion object {
        private const val EXTRA_SCREEN_STATE = "allFlightsScreenState"
    }
}

/**
 * The floating refresh button: [wasShown] whether the list may show it, [withEnterAnimation] whether
 * showing it animates.
 */
class FloatingButtonState(
    var wasShown: Boolean = true,
    var withEnterAnimation: Boolean = true,
)
