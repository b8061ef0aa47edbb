package app.airport2

/** The airport model (code, name, city, position, services) under the name callers of this package use. */
typealias Airport = airport2.Airport
