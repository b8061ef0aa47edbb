package app.bounds

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.bounds3.IrregBoundPresenter
import app.fragment.BaseFragment
import app.navigation6.FlightRoute
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import databinding.ActivityBinding

/**
 * Base of the screens that show one bound (the disruption screen): the screen's binding, its
 * presenter and list, the bound it shows, and where it goes for the chatbot and the check-in. The
 * layout is the BaseFragment's.
 */
abstract class BaseBoundFragment : helpui.BaseFragment() {

    abstract val binding: ViewBinding

    abstract val presenter: ViewModel

    abstract val recyclerView: RecyclerView

    /** The bound shown; null when the screen was opened without one. */
    abstract val boundId: String?

    abstract fun openChatbot(chatbotEntryData: ChatbotEntryData)

    abstract fun openCheckIn(boundId: String, flightId: String)

    /* What the bounds list's host (BoundsListView) takes from here: the list and its context, the bound
       shown, the chatbot, and a flight's details through the activity's navigator. */
    val stageContext: Context get() = requireContext()

    val listRecyclerView: RecyclerView get() = recyclerView

    val selectedBoundId: String get() = boundId.orEmpty()

    val boundsPresenter: IrregBoundPresenter get() = presenter as IrregBoundPresenter

    /** The screen's app bar and collapsing toolbar, in its own layout. */
    val activityBinding: ActivityBinding get() = ActivityBinding.bind(requireView())

    fun showChatbotEntry(chatbotEntryData: ChatbotEntryData) = openChatbot(chatbotEntryData)

    fun openFlight(boundId: String, flightId: String) =
        (requireActivity() as BaseActivity).globalNavigator.navigateTo(FlightRoute.FlightDetail(boundId, flightId))
}
