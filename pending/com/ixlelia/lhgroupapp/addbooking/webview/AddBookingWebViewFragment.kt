/*
 * Hosts the add-booking web page inside the shared web-view fragment base and wires in the view
 * model, the injected web-view client component and the toolbar. onAttach injects dependencies and
 * onCreate registers with navigation. onViewCreated attaches the client component before the base
 * class's own view setup, then sets up the toolbar, observes UI and close events and installs a
 * URI handler. Each URI goes through handleUri, where a completion path closes the screen and any
 * other path marks the page as loading.
 */
package com.ixlelia.lhgroupapp.addbooking.webview

import addbooking.AddBookingUiEvent
import addbooking.AddBookingWebViewClientUiComponent
import addbooking.AddBookingWebViewClientView
import addbooking.AddBookingWebViewViewModel
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.R
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import databinding.ComponentWebViewBinding
import databinding.FragmentAddBookingWebViewBinding
import di.Injector
import fragments.attachToNavigation
import fragments.detachFromNavigation
import livedata.SignalEvent
import livedata.unwrapEvents
import nav.NavigationCommand
import toolbar.BookingNavDirections
import toolbar.ToolbarConfigurator
import javax.inject.Inject
import webview.WebViewClientUiComponent
import webview.WebViewModel

class AddBookingWebViewFragment : BaseWebViewFragment<FragmentAddBookingWebViewBinding>(), AddBookingWebViewClientView {

    @Inject lateinit var toolbarConfigurator: ToolbarConfigurator
    @Inject lateinit var addBookingWebViewClientUiComponent: AddBookingWebViewClientUiComponent

    override val layoutId = R.layout.fragment_add_booking_web_view
    /**
     * The factory comes from the base class; the same instance is also handed to the base as
     * webViewDelegate, so reloads and page state go through this view model.
     */
    override val viewModel: AddBookingWebViewViewModel by viewModels { tsFactoryProvider }

    override val componentWebViewBinding: ComponentWebViewBinding get() = binding.componentWebView
    override val errorOverlay: OverlayInfoLayout get() = componentWebViewBinding.componentOverlayError
    override val webViewDelegate: WebViewModel get() = viewModel

    /**
     * Returns the injected component, so the URI handler set in onViewCreated lands on the same
     * instance attached there.
     */
    override val callbacks: WebViewClientUiComponent get() = addBookingWebViewClientUiComponent

    // Returns true when the URL was consumed and the screen is closed.
    private fun handleUri(uri: Uri) =
        if (viewModel.isCompletionPath(uri.path) == true) {
            screenController().close()
            true
        } else {
            viewModel.pageLoading().n(true)
            false
        }

    /**
     * Adds the add-flight menu item and a title taken from a string resource.
     */
    private fun addFlightToolbar() {
        val title = resources.getString(R.string.allFlights_addFlight)
        toolbarConfigurator.configure(
            binding.componentToolbar, BookingNavDirections(
                addFlightMenuItem = true,
                showTitle = true,
                title = title
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.component(this).injectAddBookingWebViewFragment(this)
    }

    override fun onReload() = viewModel.reload()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachToNavigation()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        addBookingWebViewClientUiComponent.attach(this)
        super.onViewCreated(savedInstanceState)

        addFlightToolbar()

        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again when it is recreated.
        viewModel.uiEvents().unwrapEvents().observe(viewLifecycleOwner) {
            handleUiEvent(it)
        }

        // The event's content is ignored; any close event shuts the screen.
        viewModel.closeEvents().observe(viewLifecycleOwner) {
            handleError(it)
        }

        callbacks.setUriHandler(::handleUri)
    }

    /**
     * Event types other than Navigate and WebViewAction are ignored.
     */
    private fun handleUiEvent(event: AddBookingUiEvent) {
        if (event is AddBookingUiEvent.Navigate) super.navigate(NavigationCommand.To(event.destination))
        else if (event is AddBookingUiEvent.WebViewAction) addBookingWebViewClientUiComponent.performAction(event.action)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the navigation registration made in onCreate.
        detachFromNavigation()
    }

    private fun handleError(error: SignalEvent) = screenController().close()
}
