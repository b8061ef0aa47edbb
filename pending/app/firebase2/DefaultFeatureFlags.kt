package app.firebase2

import app.config5.StaticConfig

/**
 * Open so that variants can override single flags. Every flag here defaults to enabled.
 */
open class DefaultFeatureFlags : StaticConfig {

    override val isFeatureM = true
    override val isSettingD = true
    override val isSettingC = true
    override val isFeatureD = true
    override val isSettingT = true
    override val isFeatureE = true
    override val isSettingH = true
    override val isSettingN = true
    override val isSettingV = true

}
