package app.lannetix

/**
 * The name the flight card and detail models use for the mapped in-flight Wi-Fi/entertainment data
 * (LannetixConfigMapper.map).
 */
typealias LannetixConfig = Lannetix
