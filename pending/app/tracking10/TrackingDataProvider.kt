package app.tracking10

import reactive.Completable

interface TrackingDataProvider {
    /**
     * Returns a Completable, which reports only completion or an error and carries no data.
     */
    fun getTrackingInfo(): Completable
}
