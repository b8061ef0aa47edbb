/*
 * Reads the installed app's version name from the package manager, using the context supplied by a
 * LocalizedContextHolder.
 */
package device2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.core.LocalizedContextHolder
import app.logging3.CrashReporter

class AppVersion(private val applicationContextProvider: LocalizedContextHolder) {
  /**
   * Fetched from the holder on every access rather than cached.
   */
  private val context: Context get() = applicationContextProvider.get()
  private fun getPackageInfo(): PackageInfo? {
    return try {
      context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
      // A lookup failure is reported and then becomes an empty version name.
      CrashReporter.reportException(e)
      null
    }
  }
  fun getVersionName(): String {
    return getPackageInfo()?.versionName ?: ""
  }

  /** The version name as a property, for callers that read it so. */
  @get:JvmName("versionNameValue")
  val versionName: String get() = getVersionName()
}
