package app.navigation6

/** The destination with a bound, flight and title (WithBoundId) under the name its callers use. */
typealias WithBoundIdRoute = WithBoundId
