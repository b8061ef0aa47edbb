package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseView

class DisposableLifecyclePlugin : UiPlugin() {
    private val registry = Ru.b_2()

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() = registry.f()
    }

    /**
     * Reads host, so it must run after UiComponent.attach assigns it, which that method does
     * before attaching plugins.
     */
    override fun attach(uiComponent: UiComponent<out BaseView>) {
        uiComponent.host.lifecycleOwner().lifecycle.a(lifecycleObserver)
    }

    /** Adds this to the registry that the ON_DESTROY observer acts on. */
    fun Ru.c_2.register() {
        registry.a(this)
    }
}
