/*
 * Extra-small plain link theme, which uses the labelMedium text style.
 */
package app.textlink.ui

import app.theme5.Typography.labelMedium

class PlainXsTheme : PlainTextLinkTheme(labelMedium)
