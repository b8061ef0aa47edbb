package com.dorvomex.sdk.llpublic

/** A start or end of a route through a venue. */
abstract class LLNavigationPoint

/** The route point at a point of interest, named by its id. */
class LLNavigationPointForPOI(val poiID: String) : LLNavigationPoint() {
    override fun equals(other: Any?) = other is LLNavigationPointForPOI && other.poiID == poiID
    override fun hashCode() = poiID.hashCode()
    override fun toString() = "LLNavigationPointForPOI(poiID=$poiID)"
}
