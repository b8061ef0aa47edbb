package profileoverview

import android.view.View
import androidx.lifecycle.LifecycleOwner
import profilerouter.ProfileRouterViewModel

/**
 * The profile overview screen as ProfileOverviewUiComponent sees it (implemented by
 * ProfileOverviewFragment; getViewLifecycleOwner and requireView come from the fragment).
 */
interface ProfileOverviewView {
    val viewModel: ProfileOverviewViewModel
    val profileRouter: ProfileRouterViewModel

    fun getViewLifecycleOwner(): LifecycleOwner

    fun requireView(): View

    /** Reload button of the screen: loads the page again through the view model. */
    fun onReloadClick()

    /** A profile dialog shown over the page was dismissed. */
    fun onDialogDismissed()

    /** Reloads the page that is shown (pull to refresh, coming back to the tab). */
    fun onRefresh()

    /** Loads the given page into the web view. */
    fun onLoadUrl(url: String?)
}
