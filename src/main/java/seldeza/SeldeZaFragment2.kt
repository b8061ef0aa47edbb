/*
 * UI component that binds to a SeldeZaView host. bind stores the host, sets up a toolbar whose
 * back button is routed to the controller, and observes the view model's loading and error flags
 * to show overlays. Attachment and detachment are forwarded to SeldeZaController, which in turn
 * uses this component's host, so bind must run before onAttached.
 */
package seldeza

import app.res.ResourceIds
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import viewbinding.getStringValue

class SeldeZaFragment2(
    val uiController: SeldeZaController,
    private val toolbarConfigurator: ToolbarBinder,
) : UiComponent<SeldeZaView>() {

    override fun bind(host: SeldeZaView) {
        super.attachHost(host)
        setupToolbar()
        observeState()
    }

    override fun onAttached() {
        uiController.onAttach(this)
    }

    /**
     * The controller is told first, so the screen is reported closed before the base class
     * detaches.
     */
    override fun onDetach() {
        uiController.onDetach()
        super.onDetach()
    }

    fun onBackButtonClick() {
        uiController.onBackButtonClick()
    }

    fun onSubmitClick() {
        uiController.onSubmit()
    }

    private fun setupToolbar() {
        with(toolbarConfigurator) {
            host
                .binding
                .componentToolbar
                .bindDefaultToolbar(
                    ToolbarConfiguration(
                        hasBackButton = true,
                        title = host.binding.getStringValue(ResourceIds.m3),
                        backButtonAction = uiController::onBackButtonClick
                    )
                )
        }
    }

    private fun observeState() {
        with(host.viewModel) {
            with(host.binding.contentOverlay) {
                isLoading.observe(host.viewLifecycleOwner, loadingOverlayLayout::showIf)
                dialogVisible.observe(host.viewLifecycleOwner, componentOverlayError::showIf)
            }
        }
    }
}
