package navigation

/** The app's navigator (app.navigation2.AppNavigator) under the name this package's callers inject. */
typealias Navigator = app.navigation2.AppNavigator
