/*
 * Internal text link defaults: a LeftIconTheme built on the default typography.
 */
package app.textlink.ui

import app.theme.AppTypography

internal class TextLinkDefaults : LeftIconTheme(AppTypography.defaultTypography)
