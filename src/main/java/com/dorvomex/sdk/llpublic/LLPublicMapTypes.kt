package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.Venue
import com.mapbox.mapboxsdk.geometry.LatLng

/** A position as the SDK hands it to an app and takes it from one. */
class LLLatLng(val lat: Double, val lng: Double) {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    fun unbox(): LatLng = LatLng(lat, lng)

    override fun equals(other: Any?) = other is LLLatLng && other.lat == lat && other.lng == lng
    override fun hashCode() = lat.hashCode() * 31 + lng.hashCode()
    override fun toString() = "LLLatLng($lat, $lng)"
}

/** A level of a venue's building as the SDK hands it to an app. */
class LLLevel(val id: String, val name: String, val ordinal: Int, val buildingID: String, val buildingName: String)

/** A venue as the SDK hands it to an app. */
class LLVenue(val id: String, val name: String, val assetVersion: String) {
    constructor(venue: Venue) : this(venue.id, venue.name, venue.assetVersion)
}

/** Told of every tap on the map, with its position. */
interface LLOnClickAtLatLngListener {
    fun onClickAtLatLng(latLng: LLLatLng)
}

/** Told when the user's position (or its level) changes. */
interface LLOnPositionChangedListener {
    fun onPositionChanged(latLng: LLLatLng?, level: LLLevel?)
}

/** Told when the user taps the extra button of a POI's view. */
interface LLPOIExtraButtonHandler {
    fun onExtraButtonClickedListener(venue: LLVenue, poi: LLPOI)
}
