/*
 * Hosts the boarding pass grid for one leg in a RecyclerView and acts as the BoardingPassGridHost
 * that the injected presenter drives. The presenter is attached once the view is bound. It then
 * calls back here to share decrypted pass files, open in-app or external URLs and open flight
 * pages through the navigator. The grid view model is shared with the parent fragment, and the
 * state view model with the activity.
 */
package app.passbook

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.boardingpass.presentation.BoardingPassViewModel
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.navigation6.WithBoundIdRoute
import app.res.ResourceIds
import app.ui.R
import app.ui.binding.viewBinding
import app.ui.binding2.RecyclerViewBinding as ComponentRecyclerViewBinding
import alertdialog.InfoDialog
import boardingpass.BoardingPassViewModel as BoardingPassGridViewModel
import boardingpass.RenneLioShareLauncher as RenneLioShareUiComponent
import java.io.File
import javax.inject.Inject

class RecyclerFragment : BasePassbookFragment(), BoardingPassGridHost {

    /**
     * Scoped to the parent fragment, so other child fragments of the same parent get the same
     * instance; requireParentFragment throws if this fragment has no parent.
     */
    private val gridViewModel by viewModels<BoardingPassGridViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    private val gridStateHolder by activityViewModels<BoardingPassViewModel>()

    override val countDisplaySessionsViewModel: BoardingPassGridViewModel
        get() = gridViewModel

    override val stateHandler: BoardingPassViewModel
        get() = gridStateHolder

    override val recyclerView: RecyclerView
        get() = viewBinding.recyclerView

    /**
     * Falls back to 0 when no arguments were set or the key is absent.
     */
    override val legIndex: Int
        get() = arguments?.getInt("LEG_INDEX_ON_GRID", 0) ?: 0

    private val viewBinding by viewBinding(ComponentRecyclerViewBinding::bind)

    @Inject
    lateinit var uiComponent: BoardingPassGridPresenter

    override val layoutId: Int = R.layout.r_view

    @Inject
    lateinit var renneLioShareUiComponent: RenneLioShareUiComponent

    @Inject
    lateinit var navigator: NavigationController


    override fun hideLoading() {
        InfoDialog()
            .setMessageId(ResourceIds.loading)
            .setTitleId(ResourceIds.please_wait)
            .show(childFragmentManager)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Hands this fragment to the presenter as its host.
        uiComponent.onAttach(this)
    }

    override fun showDecryptedPass(file: File) {
        renneLioShareUiComponent.share(file = file)
    }

    /**
     * The in-app web page takes its title from the base view model's titleId, while openWebUrl
     * below leaves the app without one.
     */
    override fun openExternalUrl(url: String) {
        navigator.navigateTo(
            NavDestination.WebViewSubPageFragment(
                url = url,
                titleId = viewModel.titleId,
            ),
        )
    }

    override fun openWebUrl(url: String) {
        navigator.navigateTo(NavDestination.NavigateExternally(url = url))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Shows the grid content again after state restore; onFragmentReady hides it.
        uiComponent.showGridContent()
    }

    override fun onFragmentReady(savedInstanceState: Bundle?) {
        // Hides the content and halts any scroll in progress before the base class continues its
        // setup.
        uiComponent.hideGridContent()
        recyclerView.stopScroll()
        super.onFragmentReady(savedInstanceState)
    }

    override fun openFlightPage(boundAndFlightIds: Pair<String, String>) {
        // The pair's first value is the bound id and the second is the flight id, so callers must
        // keep that order.
        val (boundId, flightId) = boundAndFlightIds
        navigator.navigateTo(
            WithBoundIdRoute(
                boundId = boundId,
                flightId = flightId,
                titleId = viewModel.titleId,
            ),
        )
    }

    companion object
}
