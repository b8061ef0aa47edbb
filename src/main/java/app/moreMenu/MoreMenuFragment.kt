/*
 * The more menu's fragment, and the host that its UI component drives. Fields are injected in
 * onAttach. onBoundView binds the views and then attaches the UI component, and onDestroyView
 * detaches it before dropping the binding. Presenter callbacks open links externally, open the
 * receipts download or the contact form, go back, or send a refresh signal to the view model.
 */
package app.moreMenu

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.fragment.BaseFragment
import app.navigation5.NavigationController
import app.navigation6.FeedbackEntryRoute
import app.navigation6.NavDestination
import app.session3.BrineNorBannerViewModel
import databinding.FragmentMoreMenuBinding
import injection.appComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import web.url.WebViewUrlBuilder

/**
 * The services tab (nav_services): the more menu. Its content is built by
 * [MoreMenuFragmentUiComponent] from [MoreMenuViewModel]'s list; taps go through
 * [MoreMenuController] to the action handlers, which navigate or call back here.
 */
class MoreMenuFragment : BaseFragment(), MoreMenuPresenter {

    @Inject
    internal lateinit var uiComponent: MoreMenuFragmentUiComponent

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var receiptsUrlBuilder: WebViewUrlBuilder

    /**
     * Scoped to this fragment and built by the base fragment's viewModelFactory.
     */
    override val uiState: MoreMenuViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     */
    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels { viewModelFactory }

    /**
     * This is non-null only between onBoundView and onDestroyView.
     */
    private var binding: FragmentMoreMenuBinding? = null

    /** The screen's views; only while the view exists. */
    override val navigator: FragmentMoreMenuBinding
        get() = checkNotNull(binding) { "MoreMenuFragment has no view" }

    override val viewLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle

    override val layoutId: Int = R.layout.fragment_more_menu

    /** The fields above come from the app component (di.FragmentInjector), before the view exists. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The binding is set before the host is attached, so navigator works from then on.
        binding = FragmentMoreMenuBinding.bind(requireView())
        uiComponent.attachHost(this)
    }

    override fun onDestroyView() {
        // The component is detached while the binding still exists, in the reverse order of
        // onBoundView.
        uiComponent.onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun openUrl(url: String) {
        navigationController.navigateTo(NavDestination.OpenExternallyUsingChromeCustomTabs(url))
    }

    override fun openReceiptsDownload() {
        // The receipts url is built again on each call and opened as an external intent.
        navigationController.navigateTo(NavDestination.OpenExternallyAsIntent(receiptsUrlBuilder.buildUrl()))
    }

    override fun openContactForm() {
        navigationController.navigateTo(FeedbackEntryRoute.Form(feedbackOptionalParameters = null))
    }

    override fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onRefreshRequested() {
        // The emit runs in the view's lifecycle scope, so an emit still pending is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { uiState.refreshSignal.emit(Unit) }
    }
}
