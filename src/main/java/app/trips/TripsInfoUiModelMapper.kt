package app.trips

/** The trips-count text mapper (TripsInfoUiMapper) under the name the trips tab imports. */
typealias TripsInfoUiModelMapper = TripsInfoUiMapper
