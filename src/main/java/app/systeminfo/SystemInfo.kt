package app.systeminfo

import app.menu.ui.MenuItem2

/**
 * Sealed, so every subtype is declared in this module and package, and a when over SystemInfo
 * needs no else branch. DeviceInfo is a data class, so two instances with equal fields compare
 * equal.
 */
sealed class SystemInfo : MenuItem2() {

    /**
     * The [DeviceInfo] class represents detailed information about the user's device,
     * including app version, device identifier, current language, build timestamp,
     * and a link to the booking URL.
     *
     * @property versionText The version of the application currently installed on the device.
     * @property deviceId An identifier for the user's device.
     * @property language The preferred language setting on the device.
     * @property buildTimestamp The build timestamp of the application.
     * @property bookingUrl A URL pointing to the booking page or related resource.
     * @property showMoreInfo Flag to indicate whether more info should be shown.
     */
    data class DeviceInfo(
        val versionText: String,
        val deviceId: String,
        val language: String,
        val buildTimestamp: String,
        val bookingUrl: String,
        val showMoreInfo: Boolean
    ) : SystemInfo()
}
