package app.trip.data

/** The TripMetadata table row (TripMetadataDB) under the name the metadata repository imports. */
typealias TripMetadataEntity = TripMetadataDB
