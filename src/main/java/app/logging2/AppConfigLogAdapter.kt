/*
 * Lets Logger messages through only when logging is enabled in AppConfig and the priority reaches
 * the configured minimum; the tag plays no part.
 */
package app.logging2

import app.config5.AppConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

class AppConfigLogAdapter(
    formatStrategy: FormatStrategy,
    private val appConfig: AppConfig
) : AndroidLogAdapter(formatStrategy) {

    override fun isLoggable(priority: Int, tag: String?): Boolean =
        appConfig.tech.loggingEnabled && priority >= appConfig.tech.minPriority
}
