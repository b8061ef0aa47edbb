package app.config6

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Stored config access. Saving signals completion only and emits no value.
 */
interface ConfigDataSource {
    fun observeEnabled(): Single<Boolean>
    fun observeConfig(): Flowable<ConfigDB>
    fun saveConfig(config: ConfigDB): Completable
}
