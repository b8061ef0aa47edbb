/*
 * Declares what the all-flights presenter can ask of its screen: opening flight, PNR or bound
 * details, showing the empty, login, help and error states, and refreshing. It also extends
 * several host interfaces, so one screen object serves banners, sync notices, sharing and the
 * message-center indicator.
 */
package app.allflights

import banner.aldelix.BannerHost
import base.BaseView
import allflights.model.BoundInfoUiModel
import app.sync.ui.DataSyncHost
import app.irreg.IrregularHost
import messagecenter.indicator.MessageCenterIndicatorComponent
import app.config.RefreshHost
import app.calendar.share.ShareFragmentHost
import brinenor.BrineNorHost
import app.synchronization.banner.DataSyncNotificationHost

interface AllFlightsView :
    IrregularHost,
    RefreshHost,
    BaseView,
    DataSyncNotificationHost,
    DataSyncHost,
    BrineNorHost,
    ShareFragmentHost,
    MessageCenterIndicatorComponent,
    BannerHost {

    /**
     * The presenter looks up bounds here by id with findBoundById and by booking code with
     * filterBoundsByPnr.
     */
    val bookingsRepository: AllFlightsViewModel

    fun openFlightDetails(boundId: String, flightId: String)
    fun openPnrDetails(pnr: String)
    fun openBoundDetails(boundId: String)
    /**
     * The presenter builds boundsInfo already sorted by last-leg departure.
     */
    fun showPnrBounds(pnr: String, boundsInfo: List<BoundInfoUiModel>)
    fun showProfile()
    fun showUnauthenticated()
    fun showEmptyState()
    fun showHelp()
    fun showAnomalyDialog(boundId: String)
    fun hideLoading()
    fun navigateToBookings()
    fun configureToolbar()
    fun onPnrSelected(itemId: String)
    fun onBoundSelected(itemId: String)
    fun showBoundSearch()
    fun refresh()
    fun showRetry()
    fun showNoticeBanner()
    fun showNoConnection()

    /** Whether and how the floating refresh button may be shown. */
    val floatingButtonState: FloatingButtonState
    val binding: com.ixlelia.lhgroupapp.allFlights.databinding.FragmentAllFlightsBinding
    val isLoading: androidx.lifecycle.LiveData<Boolean>
    val indicatorViewModel: messagecenter.indicator.MessageCenterIndicatorViewModel
    /** The upcoming list reached its no-flights state. */
    fun onUpcomingListInteraction()
    fun showLogin()
    fun showRegistration()
}
