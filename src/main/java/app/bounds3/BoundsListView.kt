/*
 * Contract the bounds list host fulfils: the presenter and controller read its bindings, way of
 * entry, bounds presenter and selected bound id, and call back into openFlight and
 * showChatbotEntry.
 */
package app.bounds3

import app.ui.binding2.RecyclerViewBinding
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import databinding.ActivityBinding
import app.config.RefreshHost
import screen.ToolbarHost
import brinenor.BrineNorHost

interface BoundsListView : ToolbarHost, RefreshHost, BrineNorHost {
    fun openFlight(boundId: String, flightId: String)
    fun showChatbotEntry(chatbotEntryData: ChatbotEntryData)
    val wayOfEntry : FragmentWayOfEntry
    val activityBinding : ActivityBinding
    val recyclerViewBinding : RecyclerViewBinding
    val boundsPresenter: IrregBoundPresenter
    val selectedBoundId: String
}
