/*
 * Contract for clearing state, with the outcome reported through a returned Completable.
 */
package app.reset

import io.reactivex.rxjava3.core.Completable

interface CompletableClearable {

  fun clear(): Completable
}
