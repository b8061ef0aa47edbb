/*
 * Writes RefX session parameters to the store, either the mapper's defaults or values parsed from
 * JSON, and logs each write. Separately, it tells the held UI component's host that the session
 * changed. Saving does not notify, so callers invoke notifyListeners themselves after a save.
 */
package app.refx

import app.logging.Logger2
import app.refx.session.RefXSessionParameters
import app.refx.session.RefXSessionParametersMapper
import app.refx.session.RefXSessionParametersStore
import app.ui.lifecycle.UiComponent
import uicomponent.UiComponentHolder

class RefXSessionController<Component : UiComponent<out RefXSessionCallback>>(
    private val refXSessionParametersMapper: RefXSessionParametersMapper,
    private val refXSessionParametersStore: RefXSessionParametersStore
) : UiComponentHolder<Component>() {

    private fun saveSessionParameters(sessionParameters: RefXSessionParameters) {
        Logger2.log("Set RefX session parameters: $sessionParameters")
        refXSessionParametersStore.save(sessionParameters)
    }

    fun notifyListeners() {
        // The cast throws ClassCastException if the host is not a RefXSessionCallback.
        val refXSessionListener = uiComponent.host as RefXSessionCallback
        refXSessionListener.onRefXSessionChanged()
    }

    fun saveDefaultParameters() {
        val defaultSessionParameters = refXSessionParametersMapper.createDefault()
        saveSessionParameters(defaultSessionParameters)
    }

    fun saveParametersFromJson(json: String?) {
        val sessionParameters = refXSessionParametersMapper.fromJson(json)
        saveSessionParameters(sessionParameters)
    }
}
