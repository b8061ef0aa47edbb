package lanlelor

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppScreen
import app.flight.ui.GridOfLegsFragment
import boardingpass.BoardingPassGridFragmentArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.FragmentInjector

/**
 * Base of the boarding pass grid (Hilt style, as FlightDetailHiltBase): the leg grid with the
 * boarding-pass pages and leg cells, its members filled in onAttach by the app component, the
 * bound and flight read from the screen's arguments.
 */
abstract class BaseBoardingPassFragment : GridOfLegsFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private val args by lazy { BoardingPassGridFragmentArgs.fromBundle(requireArguments()) }

    abstract override val viewModel: boardingpass.BoardingPassViewModel
    abstract val screen: AppScreen
    abstract val legFragmentTag: String
    abstract val legSelectorTag: String

    override val flightDataFragmentTag: String
        get() = legFragmentTag
    override val legSelectorFragmentTag: String
        get() = legSelectorTag

    override val boundId: String
        get() = args.boundId
    override val flightId: String
        get() = args.flightId

    /** The passenger selector shows with more than one passenger (the view model's showBrasaRen). */
    protected val hasMultiplePassengers: Boolean
        get() = viewModel.showBrasaRen.value == true

    override fun appScreen(): AppScreen = screen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guess: back on this screen goes through onBackPressed, as the subclasses override it.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
    }

    open fun onBackPressed() {
        closeScreen()
    }

    /** The state saved with the screen; the subclasses add theirs before calling through. */
    open fun saveInstanceState(outState: Bundle?) {
        super.markInitialStateDone(outState)
    }

    override fun markInitialStateDone(savedInstanceState: Bundle?) {
        saveInstanceState(savedInstanceState)
    }
}
