/*
 * Controller for SeldeZaFragment2. Attaching reports the detail screen as opened to the screen
 * message trigger, and detaching reports it closed. Back triggers a refresh and then closes the
 * host. Submit builds an HTTP request from the host's entry data and hands it back to the host.
 */
package seldeza

import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import uicomponent.UiComponentHolder

class SeldeZaController(private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger, private val seldeZaHttpRequestCreator: SeldeZaHttpRequestCreator) : UiComponentHolder<SeldeZaFragment2>() {

    override fun onAttach(uiComponent: SeldeZaFragment2) {
        super.attachUiComponent(uiComponent)
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.DetailScreen)
    }

    fun onDetach() {
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.DetailScreen)
    }

    fun onBackButtonClick() {
        uiComponent.host.viewModel.triggerRefresh()
        uiComponent.host.close()
    }

    fun onSubmit() {
        uiComponent.host.submitRequest(seldeZaHttpRequestCreator.createRequest(uiComponent.host.entryData))
    }
}
