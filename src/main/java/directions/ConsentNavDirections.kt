package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R

/** The onboarding's way on to the consent (the root graph's action of the intro). */
object ConsentNavDirections {
    fun actionOnboardingProceedToConsent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_proceed_to_consent)
}
