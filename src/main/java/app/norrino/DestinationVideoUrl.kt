/*
 * Builds the destination-finder video URL from the configured locale. Locale "os" uses the "aua"
 * folder.
 */
package app.norrino

import app.config5.GeneralConfig

class DestinationVideoUrl(
    private val generalConfig: GeneralConfig
) {

    fun buildVideoUrl(): String {
        // For "os" the result ends in aua/video/os-destination-finder-video.mp4.
        val country = if (generalConfig.locale == "os") "aua" else generalConfig.locale
        return "https://media.airline.example/content/dam/" +
            "$country/video/${generalConfig.locale}-destination-finder-video.mp4"
    }

}
