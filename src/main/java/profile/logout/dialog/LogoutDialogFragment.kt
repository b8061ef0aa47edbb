/*
 * Confirms logout in a profile dialog: the primary button tracks the event and asks
 * LogoutViewModel to log out, while the link button tracks a cancel and dismisses. The dialog
 * observes the view model's result and loading state, and it dismisses itself on any result,
 * whatever its status.
 */
package profile.logout.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.analytics.AppScreen
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.res.ResourceIds
import app.session3.LogoutViewModel
import app.status.ResultStatus
import app.ui.extension.showIf

class LogoutDialogFragment : BaseProfileDialogFragment() {
    companion object {
        private const val SOURCE_PAGE = "SOURCE_PAGE"
        internal const val WEB_VIEW_SOURCE = "WebView"

        /**
         * The page source is stored in the fragment arguments so it survives recreation;
         * isFromWebView reads it back.
         */
        fun newInstance(pageSource: String) = LogoutDialogFragment().apply {
            val args = Bundle()
            args.putString(SOURCE_PAGE, pageSource)
            arguments = args
        }
    }

    lateinit var navigator: NavigationController
    private val viewModel: LogoutViewModel by viewModels()
    override val dialogTag: String = "PROFILE_LOGOUT_DIALOG"
    override val trackingId: AppScreen = AppScreen.ProfileLogout
    override val showFeedbackButton = true

    private fun bindViewModel() {
        viewModel.logoutResult.toNonNullLiveData().observe(viewLifecycleOwner) {
            onLogoutResult(it)
        }

        // The loading state shows or hides the overlay through showIf.
        viewModel.loading().observe(viewLifecycleOwner, binding.loadingLayout.loadingOverlay::showIf)
    }

    private fun onLogoutResult(status: ResultStatus) {
        // navigator is used only for WebView sources, so in that case it must be assigned before a
        // result arrives, or the lateinit access throws.
        if (isFromWebView()) {
            navigator.canNavigateBack()
        }
        dismiss()
    }

    private fun dismissWithTracking() {
        trackingManager.trackCancel()
        dismiss()
    }

    private fun logoutAndTrack() {
        trackingManager.trackLogout()
        viewModel.logout()
    }

    private fun isFromWebView(): Boolean {
        // Missing arguments or any other source give false.
        return arguments?.getString(SOURCE_PAGE) == WEB_VIEW_SOURCE
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        with(binding) {
            setTitle(ResourceIds.profile_logout_title)
            setMessage(ResourceIds.profile_logout_message)
            overlayInfoLayout.setPrimaryButton(ResourceIds.profile_logout_confirm) {
                logoutAndTrack()
            }
            overlayInfoLayout.setLinkButton(ResourceIds.profile_logout_cancel) {
                dismissWithTracking()
            }
            // The observers use viewLifecycleOwner, so binding has to happen here, after the view
            // exists.
            bindViewModel()
        }
    }
}
