package app.navigation4

import app.config5.GeneralConfig

/**
 * All three keys append the same config id. Example: id "5" gives "GROUPAPP_5".
 */
class AppIdentifiers(private val generalConfig: GeneralConfig) {
    fun getAppPrefix(): String {
        return "GroupApp" + generalConfig.getId()
    }

    fun getPreferenceKey(): String {
        return "GROUPAPP_" + generalConfig.getId()
    }

    fun getHelpCenterKey(): String {
        return "GroupAppHelpCenter" + generalConfig.getId()
    }
}
