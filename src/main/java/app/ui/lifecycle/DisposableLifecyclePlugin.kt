/*
 * Ties RxJava subscriptions to a screen's lifecycle. attach observes the host's lifecycle, and
 * every registered Disposable is disposed on ON_DESTROY.
 */
package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class DisposableLifecyclePlugin : UiPlugin() {
    private val registry = CompositeDisposable()

    private val lifecycleObserver = object : LifecycleObserver {
        // clear disposes and drops each entry but keeps the registry usable, so later additions
        // are still held.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() = registry.clear()
    }

    override fun attach(uiComponent: UiComponent<out BaseView>) {
        uiComponent.host.lifecycleOwner().lifecycle.addObserver(lifecycleObserver)
    }

    /** Adds this to the registry that the ON_DESTROY observer acts on. */
    fun Disposable.register() {
        registry.add(this)
    }

    /**
     * The member extension register() compiles to the same JVM signature, so this overload needs a
     * distinct JVM name.
     */
    @JvmName("registerDisposable")
    fun register(disposable: Disposable) {
        disposable.register()
    }
}
