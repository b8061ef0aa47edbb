/*
 * Carries one certificate id between destinations: toBundle stores it as a Serializable under
 * certificateId, and fromBundle reads that key back.
 */
package certificate

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/** The vaccination certificate page's arguments, in Safe Args' generated style: the certificate's id. */
data class VaccinationCertificateFragmentArgs(val certificateId: UUID) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("certificateId", certificateId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VaccinationCertificateFragmentArgs {
            // Sets the loader so the UUID in the bundle can be deserialized.
            bundle.classLoader = VaccinationCertificateFragmentArgs::class.java.classLoader
            // A missing or null entry throws, since the id has no default.
            val certificateId = bundle.getSerializable("certificateId") as UUID?
                ?: throw IllegalArgumentException("Required argument \"certificateId\" is missing and does not have an android:defaultValue")
            return VaccinationCertificateFragmentArgs(certificateId)
        }
    }
}
