package com.dalrevio.sdk

/**
 * Which aircraft picture the flight info box shows; JETPHOTO is the map's default.
 */
enum class FR24SettingsPhoto {
    JETPHOTO,
    SIDEVIEW,
    CUSTOMVIEW,
    NONE
}
