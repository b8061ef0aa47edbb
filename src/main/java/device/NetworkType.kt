package device

/** The device's connection kind, as the metadata's connectivity entry reports it. */
enum class NetworkType {
    NONE, WIFI, _2G, _3G, _4G, _5G
}
