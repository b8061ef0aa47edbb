/*
 * Shows a full-screen soft-logout dialog with three choices: continue logged out, remove data, or
 * go to login. Dependencies are injected in onAttach, the Compose content is set in onBoundView,
 * and a screen view is tracked on each resume. Choosing remove data starts a logout on the
 * activity-scoped view model and sets a Compose state flag that the content reads, so it shows the
 * logging-out state until the logout result arrives and the dialog closes.
 */
package brinenor

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.analytics.AppScreen
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.session3.LogoutViewModel
import app.brinenor.view.ProfileBrineNorComposable as BrineNorContent
import app.theme2.AppTheme
import app.compose.databinding.ComposeViewBinding
import javax.inject.Inject
import tracking.BrineNorTrackingManager
import dagger.hilt.EntryPoints
import di.FragmentInjector
import app.ui.viewbinding.viewBinding

internal class BrineNorDialog : BaseDialogFragment() {

    private val binding by viewBinding(ComposeViewBinding::bind)
    /**
     * Activity-scoped, so the logout runs on the instance shared with the hosting activity rather
     * than one owned by this dialog.
     */
    private val viewModel by activityViewModels<LogoutViewModel>()
    /**
     * Read inside setContent, so each write recomposes the content; it stays false until remove
     * data is chosen.
     */
    private val loggingOutState = mutableStateOf(false)

    @Inject
    lateinit var brineNorTrackingManager: BrineNorTrackingManager

    @Inject
    lateinit var navigator: NavigationController

    private val trackingEvent: AppScreen = AppScreen.ProfileBrineNor

    override val layoutId: Int = R.layout.dialog_soft_logout
    override val isFullScreenDialog: Boolean = true
    override val cancelAction: () -> Unit = { dismiss() }
    override val dialogTag: String = PROFILE_SOFT_LOGOUT_DIALOG

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any injected field is used, which is why it happens in onAttach before
        // the view is bound.
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
        // Back press and outside taps do not close the dialog; it closes only through the dismiss
        // calls below.
        this.isCancelable = false
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)

        binding.composeView.setContent {
            AppTheme {
                val loggingOut by loggingOutState
                BrineNorContent(
                    loggingOut,
                    { navigateAfterRemoval() },
                    ::continueLoggedOutAction,
                    ::removeDataAction,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackScreen(trackingEvent)
    }

    private fun continueLoggedOutAction() {
        trackingManager.trackContinueLoggedOut()
        dismiss()
    }

    private fun removeDataAction() {
        trackingManager.trackRemoveData()
        loggingOutState.value = true

        viewModel.logout()
        // The observer is attached only after logout() is requested; when the result emits, the
        // flag is cleared and the dialog closes.
        viewModel.logoutResult.toNonNullLiveData().observe(viewLifecycleOwner) {
            loggingOutState.value = false
            dismiss()
        }
    }

    private fun navigateAfterRemoval() {
        trackingManager.trackLogin()
        // The screen tag marks this dialog as the source of the login navigation.
        navigator.navigateTo(
            NavDestination.Login(
                screenTag = PROFILE_SOFT_LOGOUT_DIALOG,
            )
        )
        dismiss()
    }

    companion object {
        private const val PROFILE_SOFT_LOGOUT_DIALOG = "PROFILE_SOFT_LOGOUT_DIALOG"
    }
}
