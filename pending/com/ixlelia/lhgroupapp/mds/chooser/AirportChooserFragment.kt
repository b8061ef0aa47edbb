/*
 * Runs a screen for choosing an airport and reports the choice to whichever screen opened it. The
 * navigation arguments supply the chooser type, the preselected airport, the read-only flag and
 * the title, which the injected UI component reads through the contract. The lifecycle drives the
 * component in order: injection in onAttach, start in onCreate, attach in onActivityCreated and
 * detach in onDestroyView. When a selection comes back through onAirportSelected, the fragment
 * publishes it as a fragment result and then navigates up.
 */
package com.ixlelia.lhgroupapp.mds.chooser

import airport.AirportType
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import binding.viewBinding
import chooser.AirportChooserArgs
import chooser.AirportChooserComponent
import chooser.AirportChooserContract
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.databinding.FragmentAirportChooserBinding
import di.Injector
import javax.inject.Inject
import navigation.Navigator
import viewmodel.AirportChooserViewModel

class AirportChooserFragment : BaseFragment(), AirportChooserContract {

    private val args by navArgs<AirportChooserArgs>()

    @Inject
    lateinit var uiComponent: AirportChooserComponent

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this fragment.
     */
    override val viewModel by activityViewModels<AirportChooserViewModel> { viewModelFactory }

    override val binding: FragmentAirportChooserBinding by viewBinding(FragmentAirportChooserBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_airport_chooser

    override val chooserType: AirportChooserType
        get() = args.airportChooserType
    override val selectedAirport: SelectedAirport?
        get() = args.selectedAirport
    override val isReadOnly: Boolean
        get() = args.isReadOnly
    override val title: String
        get() = args.title

    /**
     * Not part of the contract; it is only passed back in the result bundle.
     */
    private val legIndex: Int
        get() = args.legIndex

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onCreate, which calls uiComponent.start(); an uninitialized lateinit
        // property would throw there.
        Injector.get(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiComponent.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        uiComponent.attach(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // The component is detached before super.onDestroyView(), so it stops using this fragment
        // before the view is torn down.
        uiComponent.detach()
        super.onDestroyView()
    }

    override fun onAirportSelected(
        iataCode: String,
        countryCode: String,
        displayValue: String,
        airportType: AirportType
    ) {
        // The request key and the bundle keys must match the strings that the result listener
        // reads.
        setFragmentResult(
            "airportSelectionRequest", bundleOf(
                "chooserType" to chooserType,
                "selectedAirport" to SelectedAirport(iataCode, countryCode, airportType),
                "displayedName" to displayValue,
                "legIndex" to legIndex
            )
        )

        // The result is set first, so it is waiting for the previous destination when that screen
        // is shown again.
        navigator.navigateUp()
    }

    companion object
}
