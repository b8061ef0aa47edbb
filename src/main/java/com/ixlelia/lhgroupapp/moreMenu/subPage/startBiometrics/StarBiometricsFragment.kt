/*
 * Hosts a Compose screen for the Telletra navigator and turns its three button taps into actions.
 * The primary button records a tracking event and then opens the navigator app through a deep
 * link, falling back to the store listing. The feedback button moves to the Help and Feedback
 * destination, and the back button goes to the navigation controller. All four collaborators are
 * injected lateinit fields, so they must be set before any callback in Content runs.
 */
package com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.runtime.Composable
import app.config5.AppConfig
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.telletra.TelleTraLinks
import app.telletra.StarBiometricsHiltBase
import app.telletra.StarBiometricsScreen
import app.tracking.TrackingManager
import javax.inject.Inject

class StarBiometricsFragment : StarBiometricsHiltBase() {
    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var builder: TelleTraLinks

    @Composable
    override fun Content() {
        StarBiometricsScreen(
            primaryButtonClick = { openNavigatorApp() },
            backButtonClick = { closeScreen() },
            feedBackButtonClick = { navigateToNextStep() }
        )
    }

    // Opens the app through its deep link and falls back to the store listing when it is not installed.
    private fun openAppStore(appPackageName: String, referrer: String) {
        try {
            // The deep link combines the target package, the referrer and the app's configured
            // general id.
            val intent = Intent(
                Intent.ACTION_VIEW,
                builder.buildTelleTraDeepLink(appPackageName, referrer, appConfig.general.id)
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The store fallback reuses the same package and referrer but not the configured id.
            startActivity(Intent(Intent.ACTION_VIEW, builder.buildMarketUri(appPackageName, referrer)))
        }
    }


    private fun navigateToNextStep() {
        navigator.navigateTo(
            NavDestination.HelpAndFeedback()
        )
    }

    private fun openNavigatorApp() {
        // The event is tracked before launching, so it is recorded even if no activity can handle
        // either link.
        trackingManager.trackTelleTraNavigatorOpened()
        // The host app's own package name goes into the web URL, and that URL is sent to the
        // navigator as the referrer value.
        val packageName: String = requireContext().packageName

        openAppStore(
            "com.telletra.navigator",
            "_branch_link=${builder.buildBiometricsWebUrl(packageName)}"
        )
    }

    private fun closeScreen() {
        navigator.canNavigateBack()
    }
}
