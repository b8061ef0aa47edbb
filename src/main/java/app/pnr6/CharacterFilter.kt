package app.pnr6

/** The name filters' supertype under the name this package's filters implement. */
typealias CharacterFilter = app.namefilter.NameFilter
