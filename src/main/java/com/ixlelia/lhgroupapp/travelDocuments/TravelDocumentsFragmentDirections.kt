/*
 * Builds the single navigation action from the travel documents page to a vaccination certificate,
 * passing the certificate's UUID as a Serializable argument.
 */
package com.ixlelia.lhgroupapp.travelDocuments

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R
import java.util.UUID

/** The travel documents page's actions, in Safe Args' generated style. */
object TravelDocumentsFragmentDirections {

    private data class ActionVaccinationCertificate(val certificateId: UUID) : NavDirections {
        override val actionId: Int = R.id.action_vaccination_certificate
        /**
         * A new Bundle is built on every read, so no caller shares one.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("certificateId", certificateId) }
    }

    fun actionVaccinationCertificate(certificateId: UUID): NavDirections = ActionVaccinationCertificate(certificateId)
}
