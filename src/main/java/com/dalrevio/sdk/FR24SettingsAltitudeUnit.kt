package com.dalrevio.sdk

/** The unit the flight info box shows a flight's altitude in. */
enum class FR24SettingsAltitudeUnit {
    FEET,
    METERS
}
