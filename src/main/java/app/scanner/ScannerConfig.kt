/*
 * Holds scanner settings with defaults (logo shown, API mode on, cancel override off) and builds
 * them from a JSON object in the mjcsconfig.properties asset. Each of the three keys overrides its
 * default only when present.
 */
package app.scanner

import android.content.Context
import app.capture.StreamUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ScannerConfig private constructor() {
    var isLogoShow: Boolean
    var isApiMode: Boolean
    var isOverrideDocumentScannerCancel: Boolean
    // Guess: the manual extraction screen's info text, shown unless a setting turns it off (no key read).
    var isInfoShow: Boolean = true

    init {
        isLogoShow = true
        isApiMode = true
        isOverrideDocumentScannerCancel = false
    }

    companion object ConfigReader {

        fun load(context: Context): ScannerConfig {

            // A new instance is built on each call; nothing is cached.
            val config = ScannerConfig()

            val assetManager = context.assets

            // A missing asset or malformed JSON is swallowed and the defaults are returned. A
            // value that can't be read as a boolean also throws JSONException, and any keys not
            // yet read keep their defaults.
            try {
                val inputStream = assetManager.open("mjcsconfig.properties")
                val json = JSONObject(StreamUtils.readStreamToString(inputStream))
                if (json.has("mjcsApiLogoShow")) {
                    config.isLogoShow = json.getBoolean("mjcsApiLogoShow")
                }

                if (json.has("mjcsApiMode")) {
                    config.isApiMode = json.getBoolean("mjcsApiMode")
                }
                if (json.has("mjcsOverrideDocumentScannerCancel")) {
                    config.isOverrideDocumentScannerCancel =
                        json.getBoolean("mjcsOverrideDocumentScannerCancel")
                }
            } catch (ignore: IOException) {
            } catch (ignore: JSONException) {
            }

            return config
        }
    }
}
