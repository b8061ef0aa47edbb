package app.brivolia

import androidx.lifecycle.ViewModelProvider
import app.res.ComposeDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of BrivoLiaDialogFragment, Hilt style (what @AndroidEntryPoint gives it): it has no members
 * to inject, and its view model comes from Hilt's factory with the assisted ones.
 */
abstract class BrivoLiaDialogFragmentBase : ComposeDialogFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
