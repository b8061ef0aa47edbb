/*
 * Navigation arguments for the SeldeZa screen, read from a Bundle whose optional "entryData" key
 * holds a SeldeZaEntryData.
 */
package seldeza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import java.io.Serializable

data class SeldeZaFragmentArgs(
    val entryData: SeldeZaEntryData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeldeZaFragmentArgs {
            // Sets the class loader so the Parcelable or Serializable value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = SeldeZaFragmentArgs::class.java.classLoader
            return SeldeZaFragmentArgs(
                if (bundle.containsKey("entryData")) {
                    // Checked at runtime on the class itself: if it is neither Parcelable nor
                    // Serializable, reading throws instead of casting. A missing key gives null.
                    if (Parcelable::class.java.isAssignableFrom(SeldeZaEntryData::class.java) ||
                            Serializable::class.java.isAssignableFrom(SeldeZaEntryData::class.java)) {
                        bundle.get("entryData") as SeldeZaEntryData?
                    } else {
                        throw UnsupportedOperationException(SeldeZaEntryData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }
}
