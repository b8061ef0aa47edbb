/*
 * Returns the running device's SDK level from Build.VERSION.SDK_INT, as an instance method.
 */
package device2

import android.os.Build

class SdkVersionProvider {
  fun getSdkVersion(): Int {
    return Build.VERSION.SDK_INT
  }
}
