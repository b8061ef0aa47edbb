/*
 * Declares the two operations AppConfigRepository implements: a Completable update and a
 * VersionConfig stream.
 */
package app.config3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.trip3.VersionConfig

interface AppConfigSource {
    fun updateConfig(): Completable

    fun observeConfig(): Flowable<VersionConfig>
}
