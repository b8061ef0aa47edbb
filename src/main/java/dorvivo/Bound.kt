package dorvivo

import androidx.lifecycle.ViewModelProvider
import app.toolbar2.ToolbarConfiguration
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import galtenix.BaseFragment

/**
 * Base of DorviVoFragment (Hilt style, what @AndroidEntryPoint gives it): a Compose screen
 * (galtenix.BaseFragment, its members filled on attach) whose view models come from Hilt's factory
 * (with the assisted factories) and whose toolbar is [toolbarConfiguration].
 */
abstract class Bound : BaseFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun toolbarConfiguration(): ToolbarConfiguration

    override fun createScreenConfig(): ToolbarConfiguration = toolbarConfiguration()
}
