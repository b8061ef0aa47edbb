/*
 * Consent screen whose behaviour depends on a show reason read from navigation arguments. After
 * the base initialisation, it observes the consent result. When the reason is onboarding, it then
 * watches loading and migration: a migrated legacy login leads to main flights, otherwise to
 * welcome, and then the activity is passed to the completion handler. For any other reason, a
 * result that is not accepted redraws the default state.
 */
package com.ixlelia.lhgroupapp.onboarding.consent

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.MainNavGraphDirections
import com.ixlelia.lhgroupapp.consentmanager.ConsentFragment
import com.ixlelia.lhgroupapp.onboarding.ConsentShowReason
import consent.OnboardingConsentDirections
import consent.OnboardingConsentFragmentArgs
import livedata.MigrationMapper
import navigation.navigate
import onboarding.R
import onboardingdi.OnboardingComponent
import render.renderDefaultState
import views.setVisible

class OnboardingConsentFragment : ConsentFragment() {

    /**
     * Read lazily from the fragment's arguments.
     */
    private val args by navArgs<OnboardingConsentFragmentArgs>()

    override val consentShowReason: ConsentShowReason
        get() = args.consentshowreason

    override fun injectAndInit(instanceState: Bundle?) {
        // The base initialisation runs first, and then the consent result starts being observed on
        // the view lifecycle.
        super.injectAndInit(instanceState)
        observeConsentState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        OnboardingComponent.from(this).inject(this)
    }

    private fun observeConsentState() {
        viewModel.consentResult().observe(viewLifecycleOwner, Observer {
            // A null result or null content is ignored.
            it?.content?.let {
                // For a non-onboarding reason where consent is accepted, nothing happens.
                if (isOnboardingReason()) {
                    observeLoadingAndMigration()
                } else if (!isConsentAccepted) {
                    dataModelBase.renderDefaultState()
                }
            }
        })
    }

    private fun isOnboardingReason(): Boolean {
        return consentShowReason == ConsentShowReason.ONBOARDING
    }

    private fun navigateToWelcome() {
        navigate(
            fromTabId = R.id.illustrated_destination,
            direction = OnboardingConsentDirections.actionOnboardingProceedToWelcome()
        )
    }

    private fun observeLoadingAndMigration() {
        // The loader overlay shows and hides with each loading value.
        consentViewModel.loading().observe(viewLifecycleOwner) { loading ->
            binding.componentLoader.loadingOverlay.setVisible(loading)
        }

        // The mapped migration value is a Boolean: true goes to main flights, false goes to
        // welcome.
        MigrationMapper.map(consentViewModel.migration()).observe(viewLifecycleOwner) { legacyLoginMigrated ->
            if (legacyLoginMigrated) {
                navigateToMainFlights()
            } else {
                navigateToWelcome()
            }
            // The activity is resolved now and finished later through the handler
            completionHandler.handle(requireActivity(), requireActivity()::finish)
        }
    }

    private fun navigateToMainFlights() {
        // Like the welcome route, this one starts from the illustrated destination.
        navigate(
            fromTabId = R.id.illustrated_destination,
            direction = MainNavGraphDirections.actionGlobalMenuMainFlights()
        )
    }
}
