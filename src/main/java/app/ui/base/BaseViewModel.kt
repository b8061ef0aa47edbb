package app.ui.base

/** The app's view model base (viewmodel.BaseViewModel) under the name the leg grid's model imports. */
typealias BaseViewModel = viewmodel.BaseViewModel
