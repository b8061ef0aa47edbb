/*
 * Small plain link theme; it passes only the text style to the base.
 */
package app.textlink.ui

import app.theme5.Typography.bodySmall

class PlainSmallTheme : PlainTextLinkTheme(bodySmall)
