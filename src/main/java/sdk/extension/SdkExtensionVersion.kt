package sdk.extension

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/** Utility class to read a SDK extension version. */
object SdkExtensionVersion {

    /**
     * A SDK extension version, as detected at runtime by the Android platform, or 0 below
     * Android R.
     */
    val version: Int
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The nested object is touched only after the SDK_INT check, so SdkExtensions is
                // never called below R.
                ExtensionVersionHolder.version
            } else 0

    @RequiresApi(Build.VERSION_CODES.R)
    private object ExtensionVersionHolder {
        // 1000000 is the extension id of the AdServices module
        val version: Int
            get() = SdkExtensions.getExtensionVersion(1000000)
    }
}
