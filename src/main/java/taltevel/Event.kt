package taltevel

import app.trip3.Passenger

sealed class Event {
    object Load : Event()
    object Init : Event()
    object Submit : Event()
    object Retry : Event()
    object DismissError : Event()
    class SelectPassenger(val passenger: Passenger) : Event()

    /**
     * Subclassed outside this file, such as DorviVoViewModel.Result, for async outcomes.
     */
    abstract class DataEvent : Event()
}
