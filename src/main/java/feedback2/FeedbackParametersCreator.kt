/*
 * Collects the values that describe where feedback comes from: the tenant id from general config;
 * device model, OS version and device id from a single device-info call; the app version; the app
 * language; and the current login type.
 */
package feedback2

import app.auth.AuthStateProvider
import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig
import app.device2.DeviceInfoProvider
import device2.AppVersion
import feedback3.FeedbackParameters

import java.util.Locale

class FeedbackParametersCreator(
  private val deviceInfoProvider: DeviceInfoProvider,
  private val authStateProvider: AuthStateProvider,
  private val appVersionProvider: AppVersion,
  private val applicationLocaleProvider: ApplicationLocaleProvider,
  private val generalConfig: GeneralConfig
) {

  private fun getLoginTypeName(): String {
    // The login type is the auth state's name in lower case. Locale.US keeps locale rules, such as
    // the Turkish dotless i, from altering it.
    return authStateProvider.getAuthState().name.lowercase(Locale.US)
  }


  fun createParameters(): FeedbackParameters {
    // Device info is fetched once, and model, OS version and id are all read from that one result.
    val deviceInfo = deviceInfoProvider.getDeviceInfo()
    return FeedbackParameters(
      generalConfig.id,
      deviceInfo.deviceModel,
      deviceInfo.osVersion,
      appVersionProvider.getVersionName(),
      applicationLocaleProvider.getLanguage(),
      getLoginTypeName(),
      deviceInfo.deviceId
    )
  }
}
