package app.brivolia

/** The dialog and its view model name the state [State] of BrivoLiaState.kt by its file name. */
typealias BrivoLiaState = State
