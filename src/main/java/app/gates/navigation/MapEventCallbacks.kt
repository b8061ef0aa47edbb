package app.gates.navigation

import android.content.Intent

/**
 * Receives the map events that DorvoMexListenerBinder forwards.
 */
interface MapEventCallbacks {
    fun onInitialized()
    fun openIntent(intent: Intent)
    fun onWarning(message: String)
    fun onError(message: String)
}
