package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.POI

/** A point of interest of a venue (a gate, a shop, ...) as the SDK hands it to an app. */
class LLPOI(val id: String) {
    constructor(poi: POI) : this(poi.id)

    override fun equals(other: Any?) = other is LLPOI && other.id == id
    override fun hashCode() = id.hashCode()
    override fun toString() = "LLPOI(id=$id)"
}
