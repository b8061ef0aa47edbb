package com.dorvomex.sdk.llprivate

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.TimerTask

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

internal class LLFaultTolerantOnFocusChangeListener(private val onFocusChange: (View, Boolean) -> Unit) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = LLFaultTolerantLambda { onFocusChange.invoke(view, hasFocus) }
}

internal class LLFaultTolerantRunnable(private val run: () -> Unit) : Runnable {
    override fun run() = LLFaultTolerantLambda { run.invoke() }
}

internal class LLFaultTolerantTimerTask(private val run: () -> Unit) : TimerTask() {
    override fun run() = LLFaultTolerantLambda { run.invoke() }
}

/** The text watcher's three callbacks; a null one is not called. */
internal class LLFaultTolerantTextWatcher(
    private val afterTextChanged: ((Editable?) -> Unit)?,
    private val beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)?,
    private val onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)?
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = LLFaultTolerantLambda { afterTextChanged?.invoke(s) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        LLFaultTolerantLambda { beforeTextChanged?.invoke(s, start, count, after) }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        LLFaultTolerantLambda { onTextChanged?.invoke(s, start, before, count) }
}

internal class LLFaultTolerantBottomSheetCallback(
    private val onSlide: (View, Float) -> Unit,
    private val onStateChanged: (View, Int) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = LLFaultTolerantLambda { onSlide.invoke(bottomSheet, slideOffset) }

    override fun onStateChanged(bottomSheet: View, newState: Int) = LLFaultTolerantLambda { onStateChanged.invoke(bottomSheet, newState) }
}

internal class LLFaultTolerantSensorEventListener(
    private val onAccuracyChanged: (Sensor?, Int) -> Unit,
    private val onSensorChanged: (SensorEvent?) -> Unit
) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = LLFaultTolerantLambda { onAccuracyChanged.invoke(sensor, accuracy) }

    override fun onSensorChanged(event: SensorEvent?) = LLFaultTolerantLambda { onSensorChanged.invoke(event) }
}

/** A fragment of the SDK that starts observing the shared map state when the map fragment says so. */
interface LLUIObserver {
    fun initUIObservers()
}
