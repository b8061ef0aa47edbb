package com.google.android.gms.maps.standin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzap
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.pow

/**
 * Stand-in for Google Maps' map renderer (the Play-services side of MapView and the GoogleMap it hands
 * out, which this host cannot load): it draws nothing. getMapAsync answers with a GoogleMap whose
 * delegate keeps the camera, markers and polylines, so the code on the map runs; a camera move reports
 * the camera idle, and the visible region follows the camera and its zoom. The markers on the map can be
 * read by title, and a tap on one goes to the map's marker-click listener.
 */
class StandInMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var map: GoogleMap? = null
    private val state = MapDelegate()

    /** The titles of the markers now on the map, in the order they were added. */
    val markerTitles: List<String?> get() = state.markers.map { it.zzm() }

    /** A tap on the marker titled [title], as the map hands it to its marker-click listener. */
    fun tapMarker(title: String) {
        state.markerClick?.zzb(state.markers.first { it.zzm() == title })
    }

    init {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            when (name) {
                "newLatLng" -> ObjectWrapper.wrap(CameraMove(args[0] as LatLng, null))
                "newLatLngZoom" -> ObjectWrapper.wrap(CameraMove(args[0] as LatLng, args[1] as Float))
                else -> ObjectWrapper.wrap(CameraMove(null, null))
            }
        })
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) { _, args -> ObjectWrapper.wrap(args.firstOrNull() ?: "default") })
    }

    override fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: GoogleMap(state.delegate).also { map = it }
        handler.post { callback.onMapReady(ready) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroy() {}
    override fun onLowMemory() {}
    override fun onSaveInstanceState(outState: Bundle) {}

    private class CameraMove(val target: LatLng?, val zoom: Float?)

    /** The map's state: camera, listeners, markers and polylines. */
    private class MapDelegate {
        var target = LatLng(0.0, 0.0)
        var zoom = 2f
        var idleListener: zzp? = null
        var markerClick: zzav? = null
        val markers = mutableListOf<zzah>()

        val delegate: IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    val move = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraMove
                    move.target?.let { target = it }
                    move.zoom?.let { zoom = it }
                    idleListener?.zzb()
                    null
                }
                "setOnCameraIdleListener" -> { idleListener = args[0] as zzp?; null }
                "setOnMarkerClickListener" -> { markerClick = args[0] as zzav?; null }
                "getProjection" -> proxy(IProjectionDelegate::class.java) { n, _ -> if (n == "getVisibleRegion") visibleRegion() else null }
                "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
                "addMarker" -> marker(args[0] as MarkerOptions)
                "addPolyline" -> polyline(args[0] as PolylineOptions)
                else -> null
            }
        }

        /** A box around the camera target: 360 degrees of longitude at zoom 0, halved at each level. */
        fun visibleRegion(): VisibleRegion {
            val halfLng = 180.0 / 2.0.pow(zoom.toDouble())
            val halfLat = halfLng / 2
            val sw = LatLng((target.latitude - halfLat).coerceAtLeast(-85.0), target.longitude - halfLng)
            val ne = LatLng((target.latitude + halfLat).coerceAtMost(85.0), target.longitude + halfLng)
            return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
        }

        fun marker(options: MarkerOptions): zzah {
            var position = options.position
            lateinit var self: zzah
            self = proxy(zzah::class.java) { name, args ->
                when (name) {
                    "zzj" -> position
                    "zzw" -> { position = args[0] as LatLng; null }
                    "zzm" -> options.title
                    "zzl" -> options.snippet
                    "zzk" -> "m" + System.identityHashCode(self)
                    "zzg" -> System.identityHashCode(self)
                    "zzE" -> args[0] === self
                    "zzo" -> { markers.remove(self); null }
                    else -> null
                }
            }
            markers.add(self)
            return self
        }

        fun polyline(options: PolylineOptions): zzap {
            lateinit var self: zzap
            self = proxy(zzap::class.java) { name, args ->
                when (name) {
                    "zzn" -> options.points
                    "zzl" -> "pl" + System.identityHashCode(self)
                    "zzh" -> System.identityHashCode(self)
                    "zzD" -> args[0] === self
                    else -> null
                }
            }
            return self
        }
    }

    companion object {
        /** An implementation of [type] answering each call through [answer] (0 or false where it gives nothing). */
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                val a = args ?: emptyArray()
                when (method.name) {
                    "equals" -> self === a[0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> type.simpleName + "@stand-in"
                    else -> answer(method.name, a) ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        java.lang.Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        java.lang.Double.TYPE -> 0.0
                        java.lang.Long.TYPE -> 0L
                        else -> null
                    }
                }
            } as T
    }
}
