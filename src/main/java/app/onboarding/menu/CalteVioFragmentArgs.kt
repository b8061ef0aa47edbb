/*
 * Holds the arguments for the calteVio PDF screen and converts them to and from an Android Bundle
 * for Navigation. toBundle writes the file and way of entry as Parcelable or Serializable,
 * depending on what their classes implement, and writes the title as a string. fromBundle reads
 * the same three keys back and rejects any that is missing or null, so the keys "pdfFile", "title"
 * and "wayOfEntry" must match in both directions. equals and hashCode cover all three fields.
 */
package app.onboarding.menu

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.File
import java.io.Serializable

class CalteVioFragmentArgs(
    val pdfFile: File,
    val title: String,
    val wayOfEntry: FragmentWayOfEntry,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // java.io.File implements Serializable and not Parcelable, so the file is always stored
        // with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("pdfFile", pdfFile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("pdfFile", pdfFile as Serializable)
        } else {
            throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        // Parcelable is checked first, so a way-of-entry type implementing both interfaces is
        // stored as Parcelable. fromBundle reads it with the untyped get, which accepts either
        // form.
        if (Parcelable::class.java.isAssignableFrom(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java)) {
            result.putParcelable("wayOfEntry", wayOfEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java)) {
            result.putSerializable("wayOfEntry", wayOfEntry as Serializable)
        } else {
            throw UnsupportedOperationException(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalteVioFragmentArgs) return false

        if (pdfFile != other.pdfFile) return false
        if (title != other.title) return false
        return wayOfEntry == other.wayOfEntry
    }

    override fun hashCode(): Int {
        // Hashes are combined in field order with the factor 31, and they cover the same three
        // fields that equals compares, so equal args hash alike.
        var result = pdfFile.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + wayOfEntry.hashCode()
        return result
    }

    override fun toString(): String {
        return "RensaLixMenuFragmentArgs(pdfFile=$pdfFile, title=$title, wayOfEntry=$wayOfEntry)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalteVioFragmentArgs {
            // Setting the class loader lets the bundle load app classes, such as the way-of-entry
            // type, when a stored value is unmarshalled by get.
            bundle.classLoader = CalteVioFragmentArgs::class.java.classLoader
            if (bundle.containsKey("pdfFile")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                    Serializable::class.java.isAssignableFrom(File::class.java)
                ) {
                    // get returns the raw stored value. The nullable cast plus requireNotNull
                    // turns a stored null into an IllegalArgumentException that names the
                    // argument.
                    val pdfFile = bundle.get("pdfFile") as File?
                    requireNotNull(pdfFile) { "Argument \"pdfFile\" is marked as non-null but was passed a null value." }
                    // Keys are checked in the order pdfFile, title, wayOfEntry, so the first
                    // missing or null one is the error reported. For example, a bundle holding
                    // only pdfFile fails on title.
                    return if (bundle.containsKey("title")) {
                        val title = bundle.getString("title")
                        requireNotNull(title) { "Argument \"title\" is marked as non-null but was passed a null value." }
                        if (bundle.containsKey("wayOfEntry")) {
                            if (Parcelable::class.java.isAssignableFrom(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java) ||
                                Serializable::class.java.isAssignableFrom(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java)
                            ) {
                                val wayOfEntry = bundle.get("wayOfEntry") as com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry?
                                requireNotNull(wayOfEntry) { "Argument \"wayOfEntry\" is marked as non-null but was passed a null value." }
                                CalteVioFragmentArgs(pdfFile, title, wayOfEntry)
                            } else {
                                throw UnsupportedOperationException(com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"wayOfEntry\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfFile\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
