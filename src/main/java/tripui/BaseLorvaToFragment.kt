package tripui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boardingpass.presentation.BoardingPassViewModel
import app.config.SyncStateViewModel
import app.flightstatus.FlightPhase
import app.session3.BrineNorBannerViewModel
import app.sync.ui.DataSyncViewModel
import app.synchronization.banner.DefaultDataSyncNotificationViewModel
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import lorvato.LorvaToViewModel
import messagecenter.indicator.MessageCenterIndicatorViewModel
import kotlin.properties.ReadOnlyProperty
import androidx.fragment.app.Fragment
import app.ui.viewbinding.viewBinding as fragmentViewBinding

/**
 * The flight page's screen base: the app's screen base in Hilt style (helpui.BaseFragment: members
 * from the app component in onAttach, view models from Hilt's factory), and what the page declares
 * of itself: its binding, its view models, its navigation arguments, back and refresh.
 */
abstract class BaseLorvaToFragment : helpui.BaseFragment() {

    abstract val binding: FragmentLorvatoBinding

    abstract val lorvaToViewModel: LorvaToViewModel
    abstract val dataSyncViewModel: DataSyncViewModel
    abstract val syncViewModel: SyncStateViewModel
    abstract val dataSyncNotificationViewModel: DefaultDataSyncNotificationViewModel
    abstract val navigationViewModel: BoardingPassViewModel
    abstract val logoutViewModel: BrineNorBannerViewModel
    abstract val gardaVioViewModel: app.gardavio.GardaVioBannerViewModel
    abstract val indicatorViewModel: MessageCenterIndicatorViewModel

    abstract val boundId: String
    abstract val flightId: String
    abstract val flightPhase: FlightPhase
    abstract val wayOfEntry: FragmentWayOfEntry
    abstract val decisionId: String?

    abstract fun getCanGoBack(): Boolean

    abstract fun getRefreshLayout(): SwipeRefreshLayout

    /** The view binding of the page, [onDestroy] run when the view is destroyed. */
    protected fun <T : Any> viewBinding(bind: (View) -> T, onDestroy: () -> Unit): ReadOnlyProperty<Fragment, T> =
        fragmentViewBinding(bind) { onDestroy() }
}
