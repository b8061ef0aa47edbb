package app.res

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.mutableLiveDataOf
import app.logging.Logger2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class MviViewModel<State, Event, Effect>(
    initialState: State,
    eventsDispatcher: CoroutineContext,
    val uiDispatcher: CoroutineContext,
) : ViewModel() {
    /**
     * Unlimited capacity means trySend never fails for lack of room, and events are reduced in the
     * order they were sent.
     */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    private val mutableState: MutableLiveData<State> = mutableLiveDataOf(initialState)
    val state: LiveData<State> = mutableState

    /**
     * No replay and no buffer: emit suspends until every current collector takes the effect; an
     * effect sent with no collector waits for the first one.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectChannel

    fun emitEffect(
        effect: Effect,
        context: CoroutineContext = uiDispatcher,
    ) {
        viewModelScope.launch(context) {
            effectChannel.subscriptionCount.first { it > 0 }
            effectChannel.emit(effect)
        }
    }

    init {
        // Reduces every event into a new state and publishes it on the UI dispatcher.
        viewModelScope.launch(eventsDispatcher) {
            // scan emits initialState before any event, so the initial state is published once
            // more at start.
            eventChannel
                .receiveAsFlow()
                .scan(initialState) { state, event ->
                    val newState = reduce(state, event)
                    Logger2.log(
                        """
                            --> $state
                            @ $event
                            <-- $newState
                            """.trimIndent(),
                    )
                    Logger2.log("--> $state")
                    newState
                }.collect {
                    // Reduction stays on eventsDispatcher; only the LiveData write moves to
                    // uiDispatcher, since setValue needs the main thread.
                    launch(uiDispatcher) {
                        mutableState.value = it
                    }
                }
        }
    }

    protected abstract fun reduce(
        state: State,
        event: Event,
    ): State

    fun sendEvent(event: Event) {
        eventChannel.trySend(event)
    }

    /** [sendEvent] under the name the message center's dialog uses. */
    fun push(event: Event) = sendEvent(event)
}
