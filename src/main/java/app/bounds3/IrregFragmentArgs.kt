/*
 * Carries the irregularity fragment's two navigation arguments, boundId and wayOfEntry, to and
 * from a Bundle under the keys "boundId" and "wayOfEntry". toBundle picks the Bundle method for
 * wayOfEntry by checking at run time whether its type is Parcelable or Serializable. fromBundle
 * reads the values back and throws IllegalArgumentException when either key is missing or holds
 * null. Both methods must use the same keys.
 */
package app.bounds3

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavArgs
import java.io.Serializable

data class IrregFragmentArgs(
    val boundId: String,
    val wayOfEntry: FragmentWayOfEntry
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boundId", this.boundId)
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
        } else {
            // This is reached only if the type implements neither interface.
            throw UnsupportedOperationException("${FragmentWayOfEntry::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IrregFragmentArgs {
            // Lets the Bundle unmarshal Parcelable values with this app's class loader.
            bundle.setClassLoader(IrregFragmentArgs::class.java.classLoader)
            val __boundId : String?
            if (bundle.containsKey("boundId")) {
                __boundId = bundle.getString("boundId")
                if (__boundId == null) {
                    throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val __wayOfEntry : FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
                        Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    // Bundle.get returns the value whether it was stored as Parcelable or
                    // Serializable, so one cast serves both cases.
                    __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__wayOfEntry == null) {
                    throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wayOfEntry\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other branch has thrown.
            return IrregFragmentArgs(__boundId, __wayOfEntry)
        }
    }
}
