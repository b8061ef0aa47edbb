package com.dalrevio.sdk

/**
 * How long a flight that stopped reporting is still drawn at an estimated position; MIN_240 is
 * the map's default.
 */
enum class FR24SettingsEstimations {
    DISABLED,
    MIN_15,
    MIN_30,
    MIN_60,
    MIN_120,
    MIN_240
}
