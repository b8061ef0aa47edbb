/*
 * Supplies the default static flag set for StaticConfig, with a fixed value for each flag. The
 * class is open so a variant can subclass it and override single flags.
 */
package app.firebase2

import app.config5.StaticConfig

open class DefaultFeatureFlags : StaticConfig {

    /**
     * All nine flags enabled here are fixed at true. isFeatureM is a property, while the other
     * eight are functions, matching how StaticConfig declares them.
     */
    override val isFeatureM = true
    override fun isSettingD() = true
    override fun isSettingC() = true
    override fun isFeatureD() = true
    override fun isSettingT() = true
    override fun isFeatureE() = true
    override fun isSettingH() = true
    override fun isSettingN() = true
    override fun isSettingV() = true

    /* The static flags StaticConfig leaves to each implementation; off in the default set. */
    override val isFeatureJ = false
    override val isFeatureK = false
    override val isFeatureL = false
    override val isFeatureN = false
    override val isFeatureO = false
    override val isFeatureP = false
    override val isFeatureQ = false
    override val isFeatureR = false

}
