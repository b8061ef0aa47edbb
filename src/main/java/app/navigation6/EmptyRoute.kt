package app.navigation6

/** The destination with only a way of entry (Empty) under the name its callers use. */
typealias EmptyRoute = Empty
