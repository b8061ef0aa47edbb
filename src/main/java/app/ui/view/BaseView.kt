package app.ui.view

/** The screen contract of the feedback screens, under the package they import it from. */
typealias BaseView = app.ui.base.BaseView
