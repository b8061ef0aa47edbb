/*
 * Binds the OneID authorization sub page to its host. It sets up the toolbar, copies the view
 * model's loading and error flags onto the overlay views, and hands events and URL decisions to
 * OneIdAuthorizationUrlPresenter. bindHost must be called with the host before any of this,
 * because every step reads host.
 */
package app.webauth

import android.net.Uri
import app.navigation4.TitleResolver
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class OneIdAuthorizationUrlFragment(
    protected val uiController: OneIdAuthorizationUrlPresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val webViewTitleProvider: TitleResolver,
) : UiComponent<OneIdAuthorizationUrlHost>() {

    private fun bindToolbar() {
        toolbarConfigurator.bindDefaultToolbar(
            host.binding36.componentToolbar,
            ToolbarConfiguration(
                title = host.title ?: webViewTitleProvider.titleFor(host.titleId),
                hasExitButton = true,
                hasFeedbackButton = isTitleVisible(host.titleId),
            ),
        )
    }

    /**
     * The feedback button is hidden only for HELP_CENTER and MORE_CONTACT, and every other titleId
     * shows it.
     */
    private fun isTitleVisible(titleId: TitleId): Boolean = when (titleId) {
        TitleId.HELP_CENTER -> false
        TitleId.MORE_CONTACT -> false
        else -> true
    }

    private fun observeState() {
        with(host.viewModel) {
            events.observe(host.lifecycleOwner)
            { event -> event?.contentIfNotHandled?.also { uiController.handleEvent(it) } }

            with(host.binding36.contentOverlay) {
                // All three observers are tied to host.lifecycleOwner, so they follow the host's
                // lifecycle rather than this component's.
                isLoading.observe(host.lifecycleOwner)
                { isVisible -> loadingOverlayLayout.showIf(isVisible) }
                isError.observe(host.lifecycleOwner)
                { isVisible -> componentOverlayError.showIf(isVisible) }
            }
        }
    }

    fun bindHost(host: OneIdAuthorizationUrlHost) {
        // The host has to be attached first, because bindToolbar and observeState both read host.
        super.attachHost(host)
        bindToolbar()
        observeState()
    }

    override fun onAttached() {
        uiController.bindView(this)
    }

    /**
     * The presenter's Boolean is returned unchanged.
     */
    fun shouldOverrideUrl(uri: Uri): Boolean = uiController.handleUrl(uri)

    /** The URL handler the sub page gives its web view. */
    fun onHandleUrl(uri: Uri): Boolean = shouldOverrideUrl(uri)
}
