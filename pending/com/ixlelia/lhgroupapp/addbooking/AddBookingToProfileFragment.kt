/*
 * Hosts the add-booking screen and passes its lifecycle events to an injected
 * AddBookingUiComponent. It implements AddBookingView so that the component can drive navigation,
 * the keyboard and loading through this fragment. The only state it keeps itself is
 * pnrCredentials, which it saves to and restores from the instance-state bundle under a private
 * key.
 */
package com.ixlelia.lhgroupapp.addbooking

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import base.BaseFragment
import booking.AddBookingUiComponent
import booking.AddBookingView
import booking.AddBookingViewModel
import com.ixlelia.lhgroupapp.core.auth.pnr.PNRCredentials
import com.ixlelia.lhgroupapp.databinding.FragmentAddBookingBinding
import di.AppComponentProvider
import javax.inject.Inject
import navigation.AddBookingNavigator
import resources.LayoutIds
import util.ActivityHelper
import viewbinding.viewBinding

class AddBookingToProfileFragment :
    BaseFragment(),
    AddBookingView {
    @Inject lateinit var uiComponent: AddBookingUiComponent
    @Inject lateinit var navigator: AddBookingNavigator
    /**
     * Null until it is restored from saved state or set through the view interface. onSaveState
     * writes it back to the bundle.
     */
    override var pnrCredentials: PNRCredentials? = null

    override val viewModel by viewModels<AddBookingViewModel> { viewModelFactory }
    override val binding by viewBinding(FragmentAddBookingBinding::bind)
    override val layoutId = LayoutIds.ADD_BOOKING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch savedInstanceState is null, so the credentials stay null.
        pnrCredentials = savedInstanceState?.getParcelable(PNR_CREDENTIALS_KEY)
        // Relies on onAttach having already injected uiComponent, since Android calls onAttach
        // before onCreate.
        uiComponent.create()
    }

    override fun onResume() {
        super.onResume()
        uiComponent.resume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onCreate uses the injected fields.
        AppComponentProvider.from(this)
            .inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        uiComponent.attach(this)
    }

    override fun onSaveState(outState: Bundle?) {
        // The component saves first, then the credentials are stored, and only then does the base
        // class handle the bundle.
        uiComponent.saveState()
        outState?.putParcelable(PNR_CREDENTIALS_KEY, pnrCredentials)
        super.onSaveState(outState)
    }

    override fun onDestroyView() {
        // The component is told before the base class tears the view down.
        uiComponent.destroyView()
        super.onDestroyView()
    }

    override fun hideKeyboard() {
        ActivityHelper.hideKeyboard(requireActivity())
    }

    override fun openLink(url: String) {
        navigator.openLink(url)
    }

    override fun openBrowser(url: String) {
        navigator.openBrowser(url)
    }

    override fun openWebPage(url: String) {
        navigator.openWebPage(url)
    }

    override fun closeBooking() {
        navigator.close()
    }

    override fun hideLoading() {
        // Loading is switched off through the navigator rather than through the fragment's own
        // views.
        navigator.setLoading(false)
    }

    companion object {

        private const val PNR_CREDENTIALS_KEY = "PnrCredentials"
    }
}
