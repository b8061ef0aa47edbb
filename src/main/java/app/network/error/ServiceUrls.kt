/*
 * Assembles the backend endpoint URLs handed to Retrofit services. Most join the configured base
 * URL, a service path and a version segment, and end in a slash. The versions are fixed here
 * except mbpVersion and bisVersion, which are set from isBisV5Enabled at construction, while the
 * hosts are read from ConfigStrings on every call.
 */
package app.network.error

import app.config5.ConfigStrings
import app.config5.FeatureConfig

class ServiceUrls(featureConfig: FeatureConfig) {
    /**
     * bisUrl reads this field, not bisVersion; both hold the same value, so bisUrl and bisAltUrl
     * return the same URL.
     */
    private val mbpVersion = if (featureConfig.isBisV5Enabled) "5" else "4"
    private val bisVersion = if (featureConfig.isBisV5Enabled) "5" else "4"
    private val fssVersion = "1"
    private val pnsVersion = "1"
    private val mbpApiVersion = "2"
    private val mdsVersion = "2"
    private val drsVersion = "2"
    private val avsVersion = "1"
    private val unusedVersion = "1"
    private val cisVersion = "2"
    private val feedbackVersion = "0"
    private val pisVersion = "1"
    private val gsVersion = "1"
    private val pisDscVersion = "1"
    private val cssVersion = "1"

    /**
     * With base B this gives B/mbp/v2/, using mbpApiVersion.
     */
    fun mbpUrl(): String = "${baseUrl()}/mbp/v${mbpApiVersion}/"

    fun bisUrl(): String = "${baseUrl()}/bis/v${mbpVersion}/"

    fun bisAltUrl(): String = "${baseUrl()}/bis/v${bisVersion}/"

    fun cisUrl(): String = "${baseUrl()}/cis/v${cisVersion}/"

    /**
     * Built on hostUrl, not baseUrl.
     */
    fun serviceUrl(): String = "${hostUrl()}/service/"

    fun drsUrl(): String = "${baseUrl()}/drs/v${drsVersion}/"

    fun feedbackUrl(): String = "${baseUrl()}/feedback-ai-service/v${feedbackVersion}/"

    fun fssUrl(): String = "${baseUrl()}/fss/v${fssVersion}/"

    fun gsUrl(): String = "${baseUrl()}/gs/v${gsVersion}/"

    fun baseUrl(): String = ConfigStrings.baseUrl

    /** The base url of the backend, as the bot-protection check reads it. */
    fun getBaseUrl(): String = baseUrl()

    private fun uiBaseUrl(): String = ConfigStrings.uiBaseUrl

    fun secondaryBaseUrl(): String = ConfigStrings.secondaryBaseUrl

    fun hostUrl(): String = ConfigStrings.hostUrl

    /** [hostUrl] under its getter name. */
    fun getHostUrl(): String = hostUrl()

    fun cssUrl(): String = "${baseUrl()}/css/v${cssVersion}/"

    fun mdsUrl(): String = "${baseUrl()}/mds/v${mdsVersion}/"

    fun pnsUrl(): String = "${baseUrl()}/pns/v${pnsVersion}/"

    fun pisUrl(): String = "${baseUrl()}/pis/v${pisVersion}/"

    fun avsUrl(): String = "${baseUrl()}/avs/v${avsVersion}/"

    /**
     * mdsUrl already ends in a slash, giving B/mds/v2/airports/.
     */
    fun airportsUrl(): String = "${mdsUrl()}airports/"

    /**
     * No slash is inserted after uiBaseUrl, unlike the baseUrl forms.
     */
    fun uiServicesUrl(): String = "${uiBaseUrl()}ui-services/"

    fun rootUrl(): String = "${baseUrl()}/"

    fun pisDscUrl(): String = "${baseUrl()}/pis/v${pisDscVersion}/dsc/"
}
