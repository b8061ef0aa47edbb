/*
 * Hosts the vaccination certificate screen, where the injected uiComponent holds the screen's
 * behaviour and this fragment serves as its Host. onSetupViews binds the view model, attaches the
 * fragment and starts the component. The component then calls back into the host methods to
 * navigate or to show confirmation dialogs. Each dialog routes the user's choice back to a
 * uiComponent handler. The app bar state is kept in viewStateBundle under a fixed key, and
 * injection in onAttach sets the lateinit fields before any of this runs.
 */
package com.ixlelia.lhgroupapp.travelDocuments.vaccination

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import certificate.VaccinationCertificateFragmentArgs
import certificate.VaccinationCertificateFragmentDirections
import certificate.VaccinationCertificateUiComponent
import certificate.VaccinationCertificateViewModel
import components.appComponent
import databinding.FragmentVaccinationCertificateBinding
import dialogs.CancelCertificateDialog
import dialogs.DeleteCertificateDialog
import dialogs.ReplaceCertificateDialog
import fragments.BaseFragment
import fragments.navigateTo
import javax.inject.Inject
import main.NavGraphDirections
import main.R
import navigation.Navigator
import state.StateHolder
import viewbinding.viewBinding

class VaccinationCertificateFragment :
    BaseFragment(),
    VaccinationCertificateUiComponent.Host {

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var uiComponent: VaccinationCertificateUiComponent

    @Inject
    internal lateinit var stateHolder: StateHolder

    override val binding: FragmentVaccinationCertificateBinding by viewBinding(
        FragmentVaccinationCertificateBinding::bind
    )

    /**
     * Created lazily on first access through viewModelFactory and scoped to this fragment, so the
     * same instance survives configuration changes.
     */
    override val viewModel: VaccinationCertificateViewModel by viewModels { viewModelFactory }

    /**
     * Read lazily from the fragment arguments that the navigation action supplied.
     */
    override val args: VaccinationCertificateFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.fragment_vaccination_certificate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent(this).inject(this)
    }

    override fun I5(savedInstanceState: Bundle?) {
        super.I5(savedInstanceState)
        binding.appBarLayout.restoreState(
            VACCINATION_CERTIFICATE_APP_BAR_STATE,
            viewStateBundle
        )
    }

    override fun onSetupViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // attach comes before start, so the component already has a host to call back into once it
        // starts.
        uiComponent.attach(this)
        uiComponent.start()
    }

    override fun onSaveViewState(savedInstanceState: Bundle?) {
        binding.appBarLayout.saveState(VACCINATION_CERTIFICATE_APP_BAR_STATE, viewStateBundle)
        super.onSaveViewState(savedInstanceState)
    }

    override fun openQrCodeScanner() {
        navigateTo(
            NavGraphDirections.actionQrCodeScanner()
        )
    }

    override fun openInfoPage() {
        navigateTo(
            VaccinationCertificateFragmentDirections.actionVaccinationCertificateFragmentToVaccinationCertificateInfoPageFragment()
        )
    }

    override fun showReplaceCertificateDialog() {
        // The child fragment manager ties the dialog to this fragment. Positive and negative
        // choices map to the confirmed and aborted handlers.
        ReplaceCertificateDialog(
            onPositiveOptionSelected = uiComponent::onReplaceCertificateConfirmed,
            onNegativeOptionSelected = uiComponent::onReplaceCertificateAborted
        ).showDialog(
            fragmentManager = childFragmentManager
        )
    }

    /**
     * goBack, close and exitFlow are separate navigator calls, and the component picks which one a
     * given outcome needs.
     */
    override fun navigateBack() {
        navigator.goBack()
    }

    override fun showDeleteCertificateDialog() {
        // Only a positive callback is passed, so closing this dialog any other way reports nothing
        // to the component.
        DeleteCertificateDialog(
            onPositiveOptionSelected = uiComponent::onDeleteCertificateConfirmed
        ).showDialog(
            fragmentManager = childFragmentManager
        )
    }

    override fun closeScreen() {
        navigator.close()
    }

    override fun finishFlow() {
        navigator.exitFlow()
    }

    override fun showCancelCertificateDialog() {
        CancelCertificateDialog(
            onPositiveOptionSelected = uiComponent::onCancelCertificateConfirmed,
            onNegativeOptionSelected = uiComponent::onCancelCertificateAborted
        ).showDialog(
            fragmentManager = childFragmentManager
        )
    }

    companion object {
        private const val VACCINATION_CERTIFICATE_APP_BAR_STATE = "VACCINATION_CERTIFICATE_APP_BAR_STATE"
    }
}
