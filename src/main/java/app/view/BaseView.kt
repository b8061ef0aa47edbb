package app.view

/** The screen contract (app.ui.base.BaseView) under the name this package's callers import. */
typealias BaseView = app.ui.base.BaseView
