package app.init

/** Written from its caller (the live flight map): the Hilt-style screen base that injects itself in onAttach. */
typealias Flight = helpui.BaseFragment
