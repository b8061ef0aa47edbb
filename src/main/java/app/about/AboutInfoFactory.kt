/*
 * Builds a SystemInfo.DeviceInfo by reading the device, version, locale, build time and booking
 * base path from injected providers and adding a readable label to each value. A feature flag
 * decides whether more info is shown.
 */
package app.about

import app.common.ApplicationLocaleProvider
import app.config5.FeatureConfig
import app.device2.DeviceInfoProvider
import app.systeminfo.SystemInfo
import booking.urls.BookingUrlConfig
import device2.AppVersion
import device2.LazyTimestamp

class AboutInfoFactory(
  private val featureConfig: FeatureConfig,
  private val buildTimestampProvider: LazyTimestamp,
  private val deviceInfoProvider: DeviceInfoProvider,
  private val appVersionProvider: AppVersion,
  private val applicationLocaleProvider: ApplicationLocaleProvider,
  private val bookingConfig: BookingUrlConfig,
) {

  /**
   * Every provider is read again on each call, so nothing is cached between calls. Only deviceId
   * is passed through without a label prefix.
   */
  fun buildAboutInfo(): SystemInfo.DeviceInfo {
    val deviceInfo = deviceInfoProvider.getDeviceInfo()
    val versionText = "Version: ${appVersionProvider.versionName}"
    val language = "Language: ${applicationLocaleProvider.getLanguage()}"
    return SystemInfo.DeviceInfo(
      versionText = versionText,
      deviceId = deviceInfo.deviceId,
      language = language,
      buildTimestamp = "Build time: ${buildTimestampProvider.getFormattedDate()}",
      bookingUrl = "Booking url: ${bookingConfig.basePath}",
      showMoreInfo = featureConfig.isMoreInfoEnabled(),
    )
  }
}
