package hiltmap

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.core.LocalizedContextHolder
import app.navigation2.AppNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * An activity of the app component (test scope), as the app's Hilt activities are: its view models come from the Hilt map.
 * A BaseActivity given the fields MainActivity's injection sets (the activity component's navigator, the app's context
 * holder), so fragments whose injectors read them run in it.
 */
class HiltHostActivity : BaseActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): ActivityComponentManager = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        navigator = generatedComponent().binding("appNavigator") as AppNavigator
        globalNavigator = navigator
        applicationContextProvider = (application as GeneratedComponentManagerHolder).generatedComponent()
            .binding("localizedContextHolder") as LocalizedContextHolder
        super.onCreate(savedInstanceState)
    }

    /** A package-private binding of the (generated-style) component class. */
    private fun Any.binding(name: String): Any = javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)!!
}
