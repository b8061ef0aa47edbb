/*
 * Contract whose result is a Completable, which signals only completion or error.
 */
package app.tracking10

import io.reactivex.rxjava3.core.Completable

interface TrackingDataProvider {
    fun getTrackingInfo(): Completable
}
