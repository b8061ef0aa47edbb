package device2

import android.os.Build

/** The device's build facts the app reports (user agent, device info). */
object BuildInfo {
    val osVersion: String get() = Build.VERSION.RELEASE.orEmpty()
    val sdkInt: Int get() = Build.VERSION.SDK_INT
    val model: String get() = Build.MODEL.orEmpty()
    val manufacturer: String get() = Build.MANUFACTURER.orEmpty()
}
