package com.ixlelia.lhgroupapp.consentmanager

import android.os.Bundle
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.onboarding.ConsentShowReason
import databinding.FragmentConsentBinding
import privacy.PrivacySettingsViewModel

/**
 * Base of the consent screens: accepting stores the consent through the privacy settings' view
 * model ([viewModel], whose consentResult tells the flow finished); [consentViewModel] holds the
 * step after it. Subclasses say why the screen shows ([consentShowReason]).
 */
abstract class ConsentFragment : BaseBindingFragment<FragmentConsentBinding>() {

    lateinit var completionHandler: ConsentCompletionHandler

    abstract val consentShowReason: ConsentShowReason

    override val viewModel: PrivacySettingsViewModel by viewModels { viewModelFactory }

    val consentViewModel: ConsentViewModel by viewModels { viewModelFactory }

    /** The screen's state the render functions reset. */
    val dataModelBase: ConsentViewModel
        get() = consentViewModel

    /** Whether the consent now held agrees to analytics. */
    val isConsentAccepted: Boolean
        get() = viewModel.getCurrentConsent()?.agreedAnalytics == true

    override val layoutResId = R.layout.fragment_consent

    override fun setUpContent(savedInstanceState: Bundle?) = injectAndInit(savedInstanceState)

    open fun injectAndInit(instanceState: Bundle?) {
        binding.privacySettingsAcceptAllButton.setOnClickListener { viewModel.acceptAll() }
    }
}
