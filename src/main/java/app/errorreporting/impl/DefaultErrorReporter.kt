package app.errorreporting.impl

/** The app's error reporter (the app.logging2.ErrorReporter object) under the name the DI module provides. */
typealias DefaultErrorReporter = app.logging2.ErrorReporter
