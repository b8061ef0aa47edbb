/*
 * Hosts the help screen: when the view is bound, the injected HelpUiComponent receives this
 * fragment as its HelpHost. The component then calls back through four request methods, and each
 * one becomes a navigator route. The component is reloaded on every resume and detached in
 * onDestroy.
 */
package com.ixlelia.lhgroupapp.feedback.help

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentHelpBinding
import helpui.BaseFragment
import app.help.HelpFragmentArgs
import app.help.HelpHost
import app.help.HelpUiComponent
import app.help.HelpViewModel
import javax.inject.Inject
import app.navigation5.NavigationController
import app.navigation6.FeedbackEntryRoute
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import viewbinding.viewBinding

/** Feedback help fragment; forwards host navigation requests to the navigator. */
class HelpFragment : BaseFragment(), HelpHost {

    @Inject lateinit var helpUiComponent: HelpUiComponent

    @Inject lateinit var navigator: NavigationController

    override val viewModel: HelpViewModel by viewModels()

    private val args: HelpFragmentArgs by navArgs()

    override val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::bind)

    override val layoutId: Int = R.layout.fragment_help

    override fun onChatRequested() {
        navigator.navigateTo(SupportRoute.WebViewHelpCenterRoute)
    }

    override fun onMoreInfoRequested() {
        // The form route carries feedbackOptionalParameters from the navigation arguments, so the
        // fragment must have been opened with those args.
        navigator.navigateTo(FeedbackEntryRoute.FormRoute(args.feedbackOptionalParameters))
    }

    override fun onCallRequested() {
        // A call request opens the chat assistant destination with a null argument; no dialer is
        // involved here.
        navigator.navigateTo(NavDestination.ChatAssistant(null))
    }

    override fun onEmailRequested() {
        navigator.navigateTo(SupportRoute.ContactRoute)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        helpUiComponent.bindHost(this)
    }

    override fun onDestroy() {
        // Detaching runs before super.onDestroy, which ends the host link made in onBoundView.
        helpUiComponent.onDetach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume and on every resume, not only the first.
        helpUiComponent.reloadOnActivityCreated()
    }
}
