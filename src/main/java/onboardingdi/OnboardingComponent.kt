package onboardingdi

import androidx.fragment.app.Fragment
import di.FragmentInjector
import di.onboardingComponent

/** The app component's injector for the onboarding screens. */
object OnboardingComponent {
    fun from(fragment: Fragment): FragmentInjector = onboardingComponent(fragment)
}
