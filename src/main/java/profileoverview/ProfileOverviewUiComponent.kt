package profileoverview

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.NavigationActions
import logging.Logger
import profilerouter.ProfileRouterViewModel.ProfileRoute

/**
 * The profile tab's logic on the screen side: a profile login shows the overview page, anybody
 * else is led to the login; links of the page's own site stay in the web view, others open outside.
 */
class ProfileOverviewUiComponent {

    private var view: ProfileOverviewView? = null
    private var pageHost: String? = null

    fun attachView(view: ProfileOverviewView) {
        this.view = view
        val owner = view.getViewLifecycleOwner()
        view.profileRouter.route.observe(owner, Observer { route -> onRoute(route) })
        view.viewModel.pageUrl.observe(owner, Observer { event ->
            event.getContentIfNotHandled()?.let { url ->
                pageHost = Uri.parse(url).host
                view.onLoadUrl(url)
            }
        })
    }

    fun detachView() {
        view = null
    }

    private fun onRoute(route: ProfileRoute) {
        val view = view ?: return
        when (route) {
            ProfileRoute.Overview -> view.viewModel.load()
            ProfileRoute.Login -> {
                view.viewModel.reset()
                // The tab hands over to the login: leaving the login (a cancel) goes back to where the user was before the tab.
                Navigation.findNavController(view.requireView())
                    .navigate(NavigationActions.oneIdLoginFragment(SCREEN_TAG), navOptions { popUpTo(R.id.nav_profile) { inclusive = true } })
            }
        }
    }

    /** Coming back to the tab shows the current page again. */
    fun onViewResumed() {
        val view = view ?: return
        if (view.profileRouter.route.value == ProfileRoute.Overview) view.onRefresh()
    }

    fun reload() {
        view?.viewModel?.reload()
    }

    /** True when the link was handled here (opened outside), false to load it in the web view. */
    fun onHandleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.host == null || uri.host == pageHost) return false
        val view = view ?: return false
        return try {
            view.requireView().context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: android.content.ActivityNotFoundException) {
            Logger.warn("No app opens $url", e)
            false
        }
    }

    fun onBackButtonClick() {
        val view = view ?: return
        val webView = (view as? ProfileOverviewWebView)?.getComponentWebView()?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            Navigation.findNavController(view.requireView()).navigateUp()
        }
    }

    companion object {
        /** The screen tag the login reads as "started from the profile tab". */
        const val SCREEN_TAG = "ProfileScreenFragment"
    }
}
