package app.theme5

/** The os flavour's text styles under the name some themes import: the Typography object. */
typealias OsTypography = Typography
