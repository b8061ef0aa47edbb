package typography

/** The LH flavor's typography (app.theme4.LhTypography) under the name this package's callers import. */
typealias LhTypography = app.theme4.LhTypography
