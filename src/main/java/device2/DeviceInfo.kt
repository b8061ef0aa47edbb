/*
 * Exposes manufacturer, model, OS release and SDK level straight from android.os.Build constants.
 */
package device2

import android.os.Build

object DeviceInfo {
  fun getManufacturer(): String = Build.MANUFACTURER
  fun getModel(): String = Build.MODEL
  fun getOsVersion(): String = Build.VERSION.RELEASE
  fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
