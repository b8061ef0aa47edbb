package app.ui.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.base.BaseView
import io.reactivex.rxjava3.disposables.Disposable

abstract class UiComponent<Host: BaseView> {
    private lateinit var plugins: List<UiPlugin>

    lateinit var host: Host
        private set

    private fun attachPlugins() {
        plugins.forEach { it.attach(this) }
    }

    abstract fun onAttached()
    open fun onDetach() {}

    open fun attachHost(host: Host) {
        attach(host, emptyList())
    }

    /** Screens bind their presenter here; presenters with more to set up override it. */
    open fun bind(host: Host) {
        attachHost(host)
    }

    /** Presenters that keep subscriptions override this to hand them to their plugin. */
    open fun Disposable.addDisposable() {}

    /**
     * Order matters: host is set before plugins attach because plugins read it, and onAttached
     * runs after every plugin.
     */
    open fun attach(host: Host, plugins: List<UiPlugin>) {
        this.host = host
        this.plugins = plugins
        attachPlugins()
        onAttached()
    }

    /**
     * Binds to the host's lifecycle owner, so call only after attach; reading the unset lateinit
     * host throws.
     */
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        observe(host.lifecycleOwner(), Observer(observer))
    }

    /** The same with the LiveData first, as the bounds list's presenter calls it. */
    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) = liveData.observe(observer)
}
