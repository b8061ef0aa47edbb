package app.refreshtrigger

/** The data-sync lifecycle listener (app.syncapi.AutoLogoutPort) under the name this package's callers import. */
typealias AutoLogoutPort = app.syncapi.AutoLogoutPort
