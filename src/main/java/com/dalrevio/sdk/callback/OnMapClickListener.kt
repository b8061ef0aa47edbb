package com.dalrevio.sdk.callback

import com.google.android.gms.maps.model.LatLng

/**
 * Told where the map was tapped.
 */
interface OnMapClickListener {
    fun onMapClick(latLng: LatLng)
}
