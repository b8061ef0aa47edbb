package helpui

/** The screen base of the help screen: the app's [app.fragment.BaseFragment]. */
typealias BaseFragment = app.fragment.BaseFragment
