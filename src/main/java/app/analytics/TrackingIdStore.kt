/*
 * Holds one mutable tracking id; @Synchronized accessors lock the store instance on every read and
 * write.
 */
package app.analytics

import app.defaults.emptyString

class TrackingIdStore {
    @get:Synchronized
    @set:Synchronized
    var trackingId = emptyString()
}
