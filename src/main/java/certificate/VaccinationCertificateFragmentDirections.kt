package certificate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

/** The vaccination certificate page's actions, in Safe Args' generated style. */
object VaccinationCertificateFragmentDirections {

    fun actionVaccinationCertificateFragmentToVaccinationCertificateInfoPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vaccinationCertificateFragment_to_vaccinationCertificateInfoPageFragment)
}
