package app.res

/**
 * Supplies a state value each time it is invoked, e.g. the initial state of an MviDelegate, which
 * is asked again on every reset.
 */
fun interface StateProvider<State> {
    operator fun invoke(): State
}

/**
 * Always supplies the same value.
 */
class ValueStateProvider<State>(private val value: State) : StateProvider<State> {
    override fun invoke(): State = value
}
