package airport2

/**
 * Identifies which type of location object is used
 */
enum class LocationType { CITY, AIRPORT }
