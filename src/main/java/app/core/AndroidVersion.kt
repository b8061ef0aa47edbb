/*
 * Reports whether the running device is on Android 12 (API level S) or newer.
 */
package app.core

import android.os.Build

class AndroidVersion {
    fun isAtLeastAndroid12() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
