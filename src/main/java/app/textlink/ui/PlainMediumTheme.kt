/*
 * Medium plain link theme; it passes only the text style to the base.
 */
package app.textlink.ui

import app.theme5.Typography.bodyMedium

class PlainMediumTheme : PlainTextLinkTheme(bodyMedium)
