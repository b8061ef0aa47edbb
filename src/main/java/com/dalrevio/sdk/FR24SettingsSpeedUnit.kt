package com.dalrevio.sdk

/** The unit the flight info box shows a flight's ground speed in. */
enum class FR24SettingsSpeedUnit {
    KNOTS,
    KPH,
    MPH
}
