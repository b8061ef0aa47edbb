package app.trip3

/**
 * A bound of a trip is the class QuabeVel; Bound is its readable name.
 */
typealias Bound = QuabeVel
