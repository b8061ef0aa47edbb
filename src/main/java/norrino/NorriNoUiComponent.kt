/*
 * Binds the destination finder screen. When a host attaches, it sets up the toolbar and observes
 * the view model's events, loading flag and error-dialog flag for the host's lifecycle. URI checks
 * and page-type choices are passed straight to the presenter, which onAttached links back to this
 * component. Events reach the presenter through a private observer so each one is acted on at most
 * once.
 */
package norrino

import android.net.Uri
import app.events.PublishEvent
import app.navigation4.TitleResolver
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType

class NorriNoUiComponent(
    val uiController: NorriNoPresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val webViewTitleProvider: TitleResolver,
) : UiComponent<NorriNoView>() {

    private fun configureToolbar() {
        val toolbar = host.binding8.componentToolbar
        toolbarConfigurator.bindDefaultToolbar(
            binding = toolbar,
            configuration = ToolbarConfiguration(
                hasBackButton = true,
                hasFeedbackButton = true,
                title = webViewTitleProvider.titleFor(TitleId.DESTINATION_FINDER),
            ),
        )
    }

    /**
     * The loading and dialog-visible values show or hide the loading overlay and the error overlay
     * through showIf. All three observers stop with the host's lifecycle owner.
     */
    private fun observeViewModel() {
        val viewModel = host.viewModel
        val lifecycleOwner = host.lifecycleOwner()
        val footerBinding = host.binding8.componentWebView

        viewModel.events.observe(lifecycleOwner, EventObserver(uiController))
        viewModel.loading().observe(lifecycleOwner, footerBinding.loadingOverlayLayout::showIf)
        viewModel.getDialogVisible().observe(lifecycleOwner, footerBinding.componentOverlayError::showIf)
    }

    override fun onAttached() {
        uiController.attachUiComponent(this)
    }

    /**
     * super must store the host first, because the toolbar and observer setup both read host's
     * binding and view model.
     */
    override fun attachHost(host: NorriNoView) {
        super.attachHost(host)
        configureToolbar()
        observeViewModel()
    }

    fun handleUri(uri: Uri): Boolean = uiController.shouldOverrideUrl(uri)

    fun selectDestinationPageType(destinationPageUrlType: DestinationPageUrlType) {
        uiController.setDestinationPageType(destinationPageUrlType)
    }

    /**
     * Content is taken only through getContentIfNotHandled. A null event, or one already consumed,
     * triggers no presenter call.
     */
    private class EventObserver(
        private val uiController: NorriNoPresenter,
    ) : (PublishEvent<WebViewEvent>?) -> Unit {
        override fun invoke(event: PublishEvent<WebViewEvent>?) {
            event?.getContentIfNotHandled()?.let { uiController.handleEvent(it) }
        }
    }
}
