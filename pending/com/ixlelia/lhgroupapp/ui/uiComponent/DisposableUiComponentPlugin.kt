/*
 * Collects disposables registered through the addDisposable extension into one group and disposes
 * them all when the host's lifecycle reaches ON_DESTROY. Only attach registers that observer, so
 * without it the group is never disposed.
 */
package com.ixlelia.lhgroupapp.ui.uiComponent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import disposable.Disposable
import disposable.DisposableGroup
import uicomponent.UiComponent
import uimodel.UiComponentModel

class DisposableUiComponentPlugin : UiComponentPlugin() {

    private val disposables = DisposableGroup()

    override fun attach(uiComponent: UiComponent<out UiComponentModel>) {
        uiComponent.host().scope().lifecycle().addObserver(lifecycleObserver)
    }

    override fun Disposable.addDisposable() {
        disposables.add(this)
    }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposables.dispose()
        }
    }
}
