package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng

/** The kinds of link a POI offers. */
enum class LinkType { GRAB, PRIMARY, MENU, SHOP, OTHER }

/** A link of a POI (its web site, menu, shop ...). */
class Link(val type: LinkType, val url: String)

/**
 * A point of interest of a venue (a gate, a security checkpoint, a shop ...). A security checkpoint
 * names the queue type of its lanes; its lanes are filled in once the venue's queue types are known.
 */
class POI(
    val id: String,
    override val name: String,
    val category: String,
    latLng: LatLng,
    level: Level,
    val keywords: List<String> = emptyList(),
    val programmaticSearchKeywords: List<String> = emptyList(),
    val phone: String? = null,
    val links: List<Link>? = null,
    val queueTypeID: String? = null,
    val isHidden: Boolean = false
) : LatLngLevel(latLng, level) {
    var securityLanes: List<QueueSubtype> = emptyList()
    var dynamicAttributes: Map<String, Any> = emptyMap()

    override fun fullName(): String = "$name, ${level.name}"

    override fun equals(other: Any?) = other is POI && other.id == id

    override fun hashCode() = id.hashCode()

    override fun toString() = "POI($id, $name)"
}
