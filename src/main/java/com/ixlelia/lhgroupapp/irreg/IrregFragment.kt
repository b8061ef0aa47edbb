/*
 * Shows a refreshable list for one bound, taken from the navigation arguments, and hands the list
 * logic to an injected BoundsListPresenter. The fragment attaches itself as host to that presenter
 * when the view is bound and detaches it in onDestroyView, before the view is released. Each
 * resume triggers a refresh, and a time-tick observer tied to the view lifecycle pushes the
 * presenter's section title to the list as a message. Chatbot and check-in requests from the list
 * are turned into destinations for NavigationController.
 */
package com.ixlelia.lhgroupapp.irreg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bounds.BaseBoundFragment
import app.bounds3.BoundsListPresenter
import app.bounds3.BoundsListView
import app.bounds3.IrregBoundPresenter
import app.bounds3.IrregFragmentArgs
import app.bounds3.ItemLayouts
import app.common.lazyNone
import app.config.RefreshHost
import app.config.SyncStateViewModel
import app.core.TimeTickObserver
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.navigation6.WithBoundIdRoute
import app.session3.BrineNorBannerViewModel
import app.ui.binding2.RecyclerViewBinding
import app.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.irreg.databinding.FragmentIrregBinding
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import javax.inject.Inject

/**
 * Fragment displaying the irreg screen.
 */
class IrregFragment :
    BaseBoundFragment(),
    BoundsListView,
    RefreshHost {

    @Inject lateinit var uiComponent: BoundsListPresenter
    @Inject lateinit var navigator: NavigationController

    // Shared with the host activity.
    override val syncViewModel: SyncStateViewModel by activityViewModels()
    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()

    /**
     * Scoped to this fragment rather than to the activity, unlike the two view models above.
     */
    override val presenter: IrregBoundPresenter by viewModels()

    override val layoutId: Int = ItemLayouts.fragment_irreg

    override val binding: FragmentIrregBinding by viewBinding(FragmentIrregBinding::bind)

    override val refreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    private val args: IrregFragmentArgs by navArgs()

    /**
     * Read from the arguments only on first access and then kept for the rest of the fragment's
     * life.
     */
    override val wayOfEntry: FragmentWayOfEntry by lazyNone { args.wayOfEntry }

    override val recyclerView: RecyclerView
        get() = binding.componentRecyclerView.recyclerView

    override val recyclerViewBinding: RecyclerViewBinding
        get() = binding.componentRecyclerView

    override fun openChatbot(chatbotEntryData: ChatbotEntryData) {
        navigator.navigateTo(NavDestination.ChatAssistant(chatbotEntryData))
    }

    override val boundId: String?
        get() = this.args.boundId

    override fun onBoundView(savedInstanceState: Bundle?) {
        this.uiComponent.attach(
            host = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeTimeChanges()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView so the presenter stops using this host while the
        // binding and view still exist.
        this.uiComponent.onDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes on every resume, including the first one after the view is created.
        uiComponent.onRefresh()
    }

    /**
     * The bound and flight identifiers go into the route unchanged, while the title is always the
     * check-in title.
     */
    override fun openCheckIn(boundId: String, flightId: String) {
        navigator.navigateTo(
            WithBoundIdRoute(
                boundId = boundId,
                flightId = flightId,
                titleId = TitleId.CHECK_IN
            )
        )
    }

    private fun observeTimeChanges() {
        val timeTickObserver = TimeTickObserver(requireContext())
        // Tied to the view lifecycle, so each view's observer is dropped with that view and the
        // next onViewCreated adds a fresh one.
        viewLifecycleOwner.lifecycle.addObserver(timeTickObserver)

        timeTickObserver.timeChanged.observe(viewLifecycleOwner) {
            // A null section title means no message is shown for that tick.
            presenter.getSectionTitle()?.let { title -> uiComponent.showAdapterMessage(title) }
        }
    }
}
