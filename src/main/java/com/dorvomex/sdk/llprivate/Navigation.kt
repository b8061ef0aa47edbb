package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng

/** A point of the venue's walking graph. */
class NavNode(val id: String, val latLng: LatLng, val level: Level) {
    override fun equals(other: Any?) = other is NavNode && other.id == id
    override fun hashCode() = id.hashCode()
    override fun toString() = "NavNode($id)"
}

/**
 * A one-way step of the walking graph, with the seconds it takes. An edge of type "Stairs" or
 * "Escalator" is not accessible; a security checkpoint edge names its POI and the queue subtype
 * (lane) it belongs to, if any.
 */
class NavEdge(
    val originNavNode: NavNode,
    val destinationNavNode: NavNode,
    val type: String,
    val transitTime: Double,
    val isSecurityCheckpoint: Boolean = false,
    val poi: POI? = null,
    val queueSubtypeID: String? = null
) {
    val isAccessible: Boolean
        get() = type != "Stairs" && type != "Escalator"

    val distance: Double
        get() = originNavNode.latLng.distanceTo(destinationNavNode.latLng)

    override fun toString() = "NavEdge(${originNavNode.id}->${destinationNavNode.id})"
}

/** A walk through the graph; empty when there is no route. */
class NavPath(val navEdges: List<NavEdge>) {
    fun transitTime(): Double = navEdges.sumOf { it.transitTime }

    fun isEmpty() = navEdges.isEmpty()
}

val EMPTY_NAV_PATH = NavPath(emptyList())
val EMPTY_LLLOCATION_TO_NAV_PATH: Map<LLLocation, NavPath> = emptyMap()

/** A part of a route on one level, as the directions list shows it: from where, to where, and how long. */
class NavSegment(
    val origin: LLLocation?,
    val destination: LLLocation?,
    val level: Level,
    val navEdges: List<NavEdge>,
    val latLngs: List<LatLng>
) {
    fun transitTime(): Double = navEdges.sumOf { it.transitTime }
}
