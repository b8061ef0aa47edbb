package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng

/** A place in a venue: a position on a level, with a name to show for it. */
abstract class LLLocation(val latLng: LatLng, val level: Level) {
    abstract val name: String

    /** The name with the level it is on, as the navigation fields show it. */
    open fun fullName(): String = "$name, ${level.name}"
}

/** A bare position on a level: the user's current location. */
open class LatLngLevel(latLng: LatLng, level: Level) : LLLocation(latLng, level) {
    override val name: String
        get() = llCurrentLocationName()

    override fun fullName(): String = name

    override fun equals(other: Any?) =
        other != null && other.javaClass == javaClass && (other as LatLngLevel).latLng == latLng && other.level == level

    override fun hashCode() = latLng.hashCode() * 31 + level.hashCode()
}
