package booking.preferences

/** The store of the booking search's reset-criteria flag (app.booking.di.ResetCriteriaStore) under the name the web booking imports. */
typealias BookingPreferences = app.booking.di.ResetCriteriaStore
