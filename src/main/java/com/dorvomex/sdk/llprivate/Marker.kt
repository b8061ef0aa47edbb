package com.dorvomex.sdk.llprivate

import android.graphics.Bitmap
import com.dorvomex.sdk.llpublic.LLOnMarkerClickListener
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Equality and hashing cover all five fields, bitmap and nullable click callback included.
 */
data class Marker(
    /** The marker's ID. */
    val id: String,
    /** The marker's position. */
    val position: LatLng,
    /** The marker's ordinal. */
    val ordinal: Int,
    /** The marker's bitmap. */
    val bitmap: Bitmap,
    /** The marker's onMarkerClickCallback. */
    val onMarkerClickCallback: LLOnMarkerClickListener?
)
