package app.trip3

/**
 * The kind of vehicle of a segment: the [TravelMode] (aircraft, train or bus).
 */
typealias SegmentKind = TravelMode
