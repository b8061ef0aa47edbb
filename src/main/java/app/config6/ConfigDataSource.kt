/*
 * Declares storage access: a one-shot enabled flag, a stream of stored version settings, and
 * saving them.
 */
package app.config6

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface ConfigDataSource {
    fun observeEnabled(): Single<Boolean>
    fun observeConfig(): Flowable<ConfigDB>
    fun saveConfig(config: ConfigDB): Completable
}
