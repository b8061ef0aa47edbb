/*
 * Holds the two arguments of a navigation destination and rebuilds them from a Bundle. A missing
 * key, or a null boundId, ends in IllegalArgumentException rather than a default.
 */
package app.dorvivo

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DorviVoFragmentArgs(
  public val boundId: String,
  public val index: Int,
) : NavArgs {
        public companion object {
            @JvmStatic
            public fun fromBundle(bundle: Bundle): DorviVoFragmentArgs {
                // Sets this class's loader on the bundle before anything is read from it.
                bundle.classLoader = DorviVoFragmentArgs::class.java.classLoader
                val __boundId : String?
                if (bundle.containsKey("boundId")) {
                    __boundId = bundle.getString("boundId")
                    if (__boundId == null) {
                        throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
                }
                val __index : Int
                // The presence check is needed because Bundle.getInt returns 0 for a missing key,
                // so without it an absent index would silently become 0.
                if (bundle.containsKey("index")) {
                    __index = bundle.getInt("index")
                } else {
                    throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
                }
                return DorviVoFragmentArgs(__boundId, __index)
            }
        }
    }
