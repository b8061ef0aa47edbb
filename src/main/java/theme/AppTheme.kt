package theme

/** app.theme2.AppTheme (colors, typography, flavor ...), under the package some kit views import. */
typealias AppTheme = app.theme2.AppTheme
