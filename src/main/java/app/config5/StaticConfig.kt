package app.config5

import androidx.annotation.Keep

@Keep
interface StaticConfig {
    /**
     * Implementations must provide these flags, because they have no default.
     */
    val isFeatureJ: Boolean
    val isFeatureK: Boolean
    val isFeatureL: Boolean
    val isFeatureM: Boolean
    val isFeatureN: Boolean
    val isFeatureO: Boolean
    val isFeatureP: Boolean
    val isFeatureQ: Boolean
    val isFeatureR: Boolean

    /**
     * These defaults apply unless an implementation overrides them. FeatureConfig returns whatever
     * its staticConfig returns.
     */
    fun isFeatureA() = false
    fun isFeatureB() = true
    fun isFeatureC() = false
    fun isFeatureD() = false
    fun isFeatureE() = true
    fun isFeatureF() = false
    fun isFeatureG() = true
    fun isFeatureH() = false
    fun isFeatureI() = false

    /**
     * These settings follow the same rule: the fixed defaults below apply only when not
     * overridden.
     */
    fun isSettingA() = true
    fun isSettingB() = false
    fun isSettingC() = true
    fun isSettingD() = false
    fun isSettingE() = true
    fun isSettingF() = true
    fun isSettingG() = false
    fun isSettingH() = false
    fun isSettingI() = false
    fun isSettingJ() = false
    fun isSettingK() = true
    fun isSettingL() = false
    fun isSettingM() = true
    fun isSettingN() = false
    fun isSettingO() = false
    fun isSettingP() = true
    fun isSettingQ() = true
    fun isSettingR() = false
    fun isSettingS() = false

    /* Flags named by their readers; each defaults as written unless an implementation overrides it. */
    /** The booking-information service is called in its version 5 (else 4), see ServiceUrls. */
    val isBisV5Enabled: Boolean get() = false
    /** Remote config is only set up (defaults, settings) and not fetched at start. */
    val isRemoteConfigFetchDisabled: Boolean get() = false
    /** Firebase in-app messages are suppressed. */
    val isInAppMessagingDisabled: Boolean get() = false
    fun isSettingT() = false
    fun isSettingU() = false
    fun isSettingV() = true
    fun isSettingW() = false
    fun isSettingX() = true
    fun isSettingY() = true
    fun isSettingZ() = false
}
