package com.dorvomex.sdk.llprivate

/** A shortcut the search view offers for a venue: a label that runs a search for its keywords. */
class CustomAction(val id: String, val label: String, val searchQuery: String)

/** A badge drawn on the map at a POI when custom badges are shown. */
class CustomBadge(val poiID: String, val text: String)

/** How one property of a Mapbox style layer changes with the selection (highlighted POIs). */
class MapboxLayerPropertySelectionRule(val layerID: String, val property: String, val selectedValue: Any?, val unselectedValue: Any?) {
    /** A rule is valid when it names a property and a value for both states (or, if allowed, only the unselected one). */
    fun isValid(allowMissingSelectedValue: Boolean): Boolean =
        property.isNotBlank() && unselectedValue != null && (allowMissingSelectedValue || selectedValue != null)
}
