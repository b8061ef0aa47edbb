/*
 * Decides on host attach whether legacy migration applies: the feature must be enabled and
 * migration must not yet be marked done. Signed-out users get the first stored legacy credential
 * set into the host. For signed-in users the legacy data is cleared through the view model, which
 * also marks migration done.
 */
package zalreren

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import javax.inject.Inject
import legacyuser.LegacyUserStore
import uicomponent.UiComponentHolder

class LegacyMigrationController @Inject constructor(
    private val authStateProvider: AuthStateProvider,
    private val featureConfig: FeatureConfig,
    private val legacyMigrationPreferences: LegacyUserStore
) : UiComponentHolder<LegacyMigrationPresenter>() {

    private fun shouldShowLegacyMigration(): Boolean {
        return featureConfig.isLegacyMigrationEnabled() && !legacyMigrationPreferences.isMigrationDone()
    }

    private fun showLegacyMigrationPrompt() {
        uiComponent.host.viewModel.clearLegacyData()
    }

    private fun handleLegacyCredentials() {
        val pnrParameters = uiComponent.host.viewModel.legacyCredentials
        // A null or empty list leaves the host untouched.
        if (!pnrParameters.isNullOrEmpty()) {
            applyPrimaryCredentials(pnrParameters)
        }
    }

    private fun applyPrimaryCredentials(pnrCredentials: List<PNRCredentials>) {
        // Only the first entry is used, and it is passed to the host with an empty last name.
        val credentials = pnrCredentials.first().copy(lastName = "")
        uiComponent.host.setCredentials(credentials)
    }

    fun onHostAttached() {
        if (shouldShowLegacyMigration()) {
            if (authStateProvider.isUnauthenticated()) {
                handleLegacyCredentials()
            } else {
                showLegacyMigrationPrompt()
            }
        }
    }
}
