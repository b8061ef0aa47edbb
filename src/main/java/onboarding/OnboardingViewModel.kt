package onboarding

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.preferences.OnboardingPreferencesStore
import com.ixlelia.lhgroupapp.R

/** The onboarding's state shared by its screens: whether the intro was already proceeded from. */
class OnboardingViewModel(private val onboardingPreferences: OnboardingPreferencesStore) : ViewModel() {

    fun shouldShowIntro(): Boolean = !onboardingPreferences.isIntroSeen()

    fun onIntroProceeded() = onboardingPreferences.setIntroSeen(true)

    @StringRes
    fun title(): Int = R.string.intro_title
}
