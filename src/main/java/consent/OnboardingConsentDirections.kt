package consent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R

/** The consent screen's way on to the welcome screen (root graph action). */
object OnboardingConsentDirections {
    fun actionOnboardingProceedToWelcome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_proceed_to_welcome)
}
