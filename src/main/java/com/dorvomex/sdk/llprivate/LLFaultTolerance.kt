package com.dorvomex.sdk.llprivate

import android.view.View
import androidx.lifecycle.Observer
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.CoroutineExceptionHandler

/*
 * The SDK runs its callbacks through these wrappers so that an exception in one of them is
 * reported to the app's failure listener (llLogFailure) instead of taking the host app down.
 */

/** Runs block; a throwable it raises is reported as a failure and goes no further. */
internal inline fun LLFaultTolerantLambda(block: () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        llLogFailure(throwable)
    }
}

/** Coroutines the SDK launches report an uncaught exception as a failure. */
internal val llFaultTolerantCoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
    llLogFailure(throwable)
}

internal class LLFaultTolerantObserver<T>(private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = LLFaultTolerantLambda { onChanged.invoke(value) }
}

internal class LLFaultTolerantClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = LLFaultTolerantLambda { onClick.invoke(view) }
}

internal class LLFaultTolerantOnStyleLoaded(private val onStyleLoaded: (Style) -> Unit) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) = LLFaultTolerantLambda { onStyleLoaded.invoke(style) }
}

internal class LLFaultTolerantOnCameraIdleListener(private val onCameraIdle: () -> Unit) :
    MapboxMap.OnCameraIdleListener {
    override fun onCameraIdle() = LLFaultTolerantLambda { onCameraIdle.invoke() }
}

/** A click that fails is reported and counts as not consumed. */
internal class LLFaultTolerantOnMapClickListener(private val onMapClick: (LatLng) -> Boolean) :
    MapboxMap.OnMapClickListener {
    override fun onMapClick(point: LatLng): Boolean {
        var consumed = false
        LLFaultTolerantLambda { consumed = onMapClick.invoke(point) }
        return consumed
    }
}

internal class LLFaultTolerantOnMapReadyCallback(private val onMapReady: (MapboxMap) -> Unit) : OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapboxMap) = LLFaultTolerantLambda { onMapReady.invoke(mapboxMap) }
}

/** Runs its block each time the map has finished rendering. */
internal class LLFaultTolerantOnDidFinishRenderingMapListener(private val onRendered: () -> Unit) :
    MapView.OnDidFinishRenderingMapListener {
    override fun onDidFinishRenderingMap(fully: Boolean) = LLFaultTolerantLambda { onRendered.invoke() }
}

/** A fragment of the SDK that starts observing the shared map state when the map fragment says so. */
interface LLUIObserver {
    fun initUIObservers()
}
