/*
 * Wraps one LannetixDeviceStatus in a data class compared by value.
 */
package app.ixbevik

data class LannetixDeviceInfo(val status: LannetixDeviceStatus)
