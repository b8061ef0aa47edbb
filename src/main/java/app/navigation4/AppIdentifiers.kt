/*
 * Derives three keys by appending generalConfig.id to fixed prefixes; for example, id 7 gives
 * GroupApp7, GROUPAPP_7 and GroupAppHelpCenter7.
 */
package app.navigation4

import app.config5.GeneralConfig

class AppIdentifiers(private val generalConfig: GeneralConfig) {
    fun getAppPrefix(): String {
        return "GroupApp" + generalConfig.id
    }

    fun getPreferenceKey(): String {
        return "GROUPAPP_" + generalConfig.id
    }

    fun getHelpCenterKey(): String {
        return "GroupAppHelpCenter" + generalConfig.id
    }
}
