/*
 * Collects Rx subscriptions for a UI component and clears them when that component's lifecycle
 * reaches ON_DESTROY. This only happens after attach has registered the observer.
 */
package com.ixlelia.lhgroupapp.common.uiComponent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import uicore.UiComponent
import uicore.UiComponentPlugin
import uicore.UiComponentScope

class DisposableUiComponentPlugin
    : UiComponentPlugin() {

    private val disposables = CompositeDisposable()

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // clear, unlike dispose, leaves the composite usable for later additions.
            disposables.clear()
        }
    }

    override fun attach(uiComponent: UiComponent<out UiComponentScope>) {
        uiComponent.scope.lifecycle.events
                .addObserver(observer)
    }

    // This extension can only be called where the plugin is in scope, for example with(plugin).
    fun Disposable.addDisposable() {
        disposables.add(this)
    }
}
