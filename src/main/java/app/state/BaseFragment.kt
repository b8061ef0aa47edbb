package app.state

/** Written from its caller (the airport map): the Hilt-style screen base that injects itself in onAttach. */
typealias BaseFragment = helpui.BaseFragment
