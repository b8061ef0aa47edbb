/*
 * The consent screen's navigation argument, stored in a Bundle under a single key.
 */
package consent

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.onboarding.ConsentShowReason

/** The consent screen's argument (navArgs reads it with [fromBundle]); ONBOARDING when absent. */
data class OnboardingConsentFragmentArgs(val consentshowreason: ConsentShowReason = ConsentShowReason.ONBOARDING) : NavArgs {
    /**
     * Stores the reason under KEY, so fromBundle reads back the same value.
     */
    fun toBundle() = Bundle().apply { putSerializable(KEY, consentshowreason) }

    companion object {
        const val KEY = "consentshowreason"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnboardingConsentFragmentArgs(
            bundle.getSerializable(KEY) as? ConsentShowReason ?: ConsentShowReason.ONBOARDING)
    }
}
