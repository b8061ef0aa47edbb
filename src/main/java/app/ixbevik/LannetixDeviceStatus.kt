/*
 * Maps status strings to entries; fromValue matches exactly and defaults unknown text to New.
 */
package app.ixbevik

enum class LannetixDeviceStatus(val value: String) {
    New("new"),
    Wait("wait"),
    Transparent("transparent");

    companion object {
        fun fromValue(value: String): LannetixDeviceStatus {
            return entries.find { it.value == value } ?: New
        }
    }
}
