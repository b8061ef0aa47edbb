package app.bounds

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.fragment.BaseFragment
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData

/**
 * Base of the screens that show one bound (the disruption screen): the screen's binding, its
 * presenter and list, the bound it shows, and where it goes for the chatbot and the check-in. The
 * layout is the BaseFragment's.
 */
abstract class BaseBoundFragment : BaseFragment() {

    abstract val binding: ViewBinding

    abstract val presenter: ViewModel

    abstract val recyclerView: RecyclerView

    /** The bound shown; null when the screen was opened without one. */
    abstract val boundId: String?

    abstract fun openChatbot(chatbotEntryData: ChatbotEntryData)

    abstract fun openCheckIn(boundId: String, flightId: String)
}
