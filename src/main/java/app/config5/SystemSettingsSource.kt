package app.config5

/** Whether the app follows the device's region and language settings (no region chosen in the app). */
interface SystemSettingsSource {
    fun isUsingSystemSettings(): Boolean
}
