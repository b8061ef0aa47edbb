/*
 * Shows one server-driven page in a Compose fragment. After the view exists it asks the view model
 * to load the page at the url argument. It then renders the view model's state: nothing while
 * loading, an error heading with a retry button, or the page's items in a padded column that
 * scrolls. Item actions return to onAction, which either opens a nested page or sends a close
 * request and goes back.
 */
package app.midenex.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.midenex.RequestSender
import app.navigation6.MideNexDestination
import app.toolbar2.ToolbarConfiguration
import app.valrerex.ActionType
import app.valrerex.MideNexAction
import com.ixlelia.lhgroupapp.R
import wallet.BaseComposeFragment
import javax.inject.Inject

/**
 * A server-driven page: the page at the "url" argument under the "pageTitle" argument
 * (NavigationActions.sduiPage), its components as the page definition lists them.
 */
class DraneFenPageFragment : BaseComposeFragment() {

    /**
     * Only close actions that carry a url use this.
     */
    @Inject lateinit var requestSender: RequestSender

    /**
     * The view model is created by the activity's factory, because DraneFenPageViewModel needs a
     * repository in its constructor. viewModels still scopes the instance to this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private val viewModel by viewModels<DraneFenPageViewModel>()

    /**
     * A missing url argument becomes an empty string.
     */
    private val url get() = requireArguments().getString("url").orEmpty()

    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration(hasBackButton = true, title = requireArguments().getString("pageTitle").orEmpty())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again each time the view is recreated. load returns early for the same url
        // unless refresh is set, so coming back to the page does not fetch it again.
        viewModel.load(url)
    }

    @Composable
    override fun CreateComposeView() {
        // collectAsState recomposes this screen on every new state.
        when (val state = viewModel.state.collectAsState().value) {
            is DraneFenPageViewModel.State.Loading -> Unit
            is DraneFenPageViewModel.State.Error -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.generic_error_heading))
                // refresh = true gets past load's same-url guard and is passed to the repository
                // as well.
                TextButton(onClick = { viewModel.load(url, refresh = true) }) { Text(stringResource(R.string.retry)) }
            }
            is DraneFenPageViewModel.State.Loaded -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
            ) {
                DraneFenItems(state.container.items, ::onAction)
            }
        }
    }

    /** Another server-driven page opens on the page route; a close action's request goes out, and the page closes. */
    private fun onAction(action: MideNexAction) {
        when (action.type) {
            // A page action without a page source does nothing.
            ActionType.DraneFenPage -> action.draneFenPageSource?.let {
                (requireActivity() as BaseActivity).navigator.navigateTo(MideNexDestination.DraneFenPage(it.title, it.url))
            }
            ActionType.Close -> {
                // The request goes out only when the action has a url. navigateBack runs in either
                // case, straight after send is called.
                action.url?.let { requestSender.send(it, action.postData, action.headers) }
                navigateBack()
            }
            else -> Unit
        }
    }
}
