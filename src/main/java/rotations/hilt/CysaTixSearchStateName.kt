package rotations.hilt

/** The rotations screen's state under the name its view model and screen use. */
typealias CysaTixSearchState = State
