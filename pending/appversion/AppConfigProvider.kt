package appversion

import Qu.b_2
import app.config3.AppConfigSource

/**
 * Provides possibility to update config that is used internally
 *
 */
class AppConfigProvider(
    private val configRepository: AppConfigSource,
) {
    /**
     * Each read calls updateConfig again; the result is not cached.
     */
    val config: b_2
        get() = configRepository.updateConfig()
}
