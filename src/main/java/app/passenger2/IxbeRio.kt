package app.passenger2

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base.ScreenFragment
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment_GeneratedInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the passenger selection screen of the booking search: a one-layout screen; the screen
 * says whether it is still attached (it can go back to the search form).
 *
 * It is the screen's Hilt base (as ComponentBaseFragment is the search form's): on attach the
 * fragment component injects the screen's fields, and its view models come from the app's view
 * model map.
 */
abstract class IxbeRio : ScreenFragment(), GeneratedComponentManagerHolder {

    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    /** Leaves the screen (back to the search form); false when there is nothing to go back to. */
    abstract fun isAttached(): Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Once per instance: the fragment component must implement the screen's injector. */
    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PassengerSelectionFragment_GeneratedInjector)
                .injectPassengerSelectionFragment(this as PassengerSelectionFragment)
        }
    }
}
