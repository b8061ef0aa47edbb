package com.dalrevio.sdk

/**
 * Base map drawn under the flights; TERRAIN is the map's default.
 */
enum class FR24SettingsMapType {
    NORMAL,
    SATELLITE,
    HYBRID,
    TERRAIN
}
