package gotoprofile

import androidx.viewbinding.ViewBinding
import app.bounds.ui.Bound
import app.legacyuser.databinding.AppBarComposeBinding
import onboarding.goToProfile.GoToProfileView

/**
 * Base of the onboarding screen that offers logging in to a profile: its layout is the app bar
 * with the collapsing toolbar over the Compose content ([toolbarBinding]). Confirming opens the
 * login, dismissing ends the onboarding flows, and the toolbar's back action shows the screen as
 * busy (the content no longer takes input).
 */
abstract class GoToProfileBaseFragment : Bound(), GoToProfileView {

    /** The binding of the screen's current view. */
    abstract val fragmentBinding: ViewBinding

    abstract fun openLogin()

    abstract fun navigateBack()

    abstract fun finishAllFlows()

    override val toolbarBinding: AppBarComposeBinding
        get() = AppBarComposeBinding.bind(fragmentBinding.root)

    override fun showConfirmed() = openLogin()

    override fun showDismissed() = finishAllFlows()

    override fun showLoading() {
        toolbarBinding.composeView.isEnabled = false
    }
}
