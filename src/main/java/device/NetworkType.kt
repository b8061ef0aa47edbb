package device

/** The device's connection kind, as DeviceMetadata reports it in its connectivity entry. */
enum class NetworkType {
    NONE,
    WIFI,
    _2G,
    _3G,
    _4G,
    _5G,
}
