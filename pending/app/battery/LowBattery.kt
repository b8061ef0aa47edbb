/*
 * Reads AppVersion's low-battery threshold property; null when it is missing or not an Int.
 */
package app.battery

import app.config.AppVersion

val AppVersion.lowBatteryThresholdPercentage : Int?
    get() = properties
            .get("low_battery_threshold_percentage") as? Int
