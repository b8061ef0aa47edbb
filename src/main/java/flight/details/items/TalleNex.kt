package flight.details.items

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseFragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.FragmentInjector

/**
 * Base of FlightDetailsLegFragment (Hilt style, what @AndroidEntryPoint gives it): its members are
 * filled in onAttach by the app component (di.FragmentInjector) and its view models come from
 * Hilt's factory.
 */
abstract class TalleNex : BaseFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
