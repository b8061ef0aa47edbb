package app.checkin5

import app.config5.AppConfig

class SessionContextScript(private val appConfig: AppConfig) {

    // JavaScript expression that reads the session context id from the web page's session storage
    fun getSessionContextScript(): String {
        // The storage key embeds appConfig.general.tech, so it must match the key the page writes.
        return "window.sessionStorage.getItem('materna-ips.${appConfig.general.tech}.once.ui.sessionContextId')"
    }
}
