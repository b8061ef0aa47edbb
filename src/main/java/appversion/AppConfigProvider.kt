package appversion

import io.reactivex.rxjava3.core.Completable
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
    val config: Completable
        get() = configRepository.updateConfig()
}
