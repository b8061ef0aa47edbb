package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLVenueFiles

/** A floor of a building; its ordinal is its height (0 the ground floor), shared by the venue's buildings. */
class Level(val id: String, val name: String, val ordinal: Int) {
    lateinit var building: Building

    override fun toString() = "Level($id)"
}

/** A building of a venue with its levels; a hidden one (only nav data) is not offered in the levels selector. */
class Building(val id: String, val name: String, val levels: List<Level>, val defaultLevel: Level, val isVisible: Boolean = true) {
    init {
        levels.forEach { it.building = this }
    }

    override fun toString() = "Building($id)"
}

/** A kind of queue in a venue (the security lanes) and its subtypes. */
class QueueType(val id: String, val displayText: String, val queueSubtypes: List<QueueSubtype>) {
    override fun equals(other: Any?) = other is QueueType && other.id == id
    override fun hashCode() = id.hashCode()
    override fun toString() = "QueueType($id)"
}

/** A lane of a queue type; the default one is selected until the user picks others. */
class QueueSubtype(val id: String, val displayText: String, val default: Boolean) {
    override fun equals(other: Any?) = other is QueueSubtype && other.id == id
    override fun hashCode() = id.hashCode()
    override fun toString() = "QueueSubtype($id)"
}

/** A venue (an airport) as its venue data describe it. */
class Venue(
    val id: String,
    val name: String,
    val assetVersion: String,
    val venueFiles: LLVenueFiles,
    val buildings: List<Building>,
    val queueTypes: List<QueueType>,
    val defaultOrdinal: Int,
    val hasDynamicPOIs: Boolean = false
) {
    fun visibleBuildings(): List<Building> = buildings.filter { it.isVisible }
}
