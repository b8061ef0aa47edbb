/*
 * Contract for clearing state asynchronously, with completion or failure signalled through a
 * Completable.
 */
package app.reset

import io.reactivex.rxjava3.core.Completable

interface AsyncClearable {

  fun clear(): Completable
}
