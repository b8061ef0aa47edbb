package app.textlink.ui

import app.theme.labelStyleXs

/** The extra-small left-icon text link: only the text style, labelStyleXs, varies; icon stays 24dp. */
class LeftIconXsTheme : LeftIconTheme(labelStyleXs)
