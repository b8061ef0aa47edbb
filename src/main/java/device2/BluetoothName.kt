/*
 * Returns the Bluetooth name from secure settings, or the display fallback when it is missing or
 * the read throws.
 */
package device2

import android.content.Context
import android.provider.Settings

class BluetoothName(private val context: Context,
    private val display: String
) {
  fun getBluetoothName(): String {
    return try {
      Settings.Secure.getString(context.contentResolver, "bluetooth_name") ?: display
    } catch (e: Exception) {
      display
    }
  }
}
