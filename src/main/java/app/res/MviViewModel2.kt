/*
 * Runs a model-view-intent loop on a ViewModel: screens queue UI events, which handleUiEvent
 * processes against the current state, and subclasses send internal events that reduce folds one
 * at a time into the state published on state. Both queues are buffered channels drained by
 * coroutines started in init on eventsDispatcher, while state writes and effect emissions are
 * launched on uiDispatcher. The protected scope is cancelled while state has no collectors and
 * recreated when one arrives. Exceptions from either handler go to exceptionHandler and do not
 * stop the loop.
 */
package app.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.cancelChildScope
import coroutines.createChildScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import logging.Logger

abstract class MviViewModel2<State, UiEvent, InternalEvent, Effect>(
    initialStateProvider: InitialStateProvider<State>,
    eventsDispatcher: CoroutineContext,
    val uiDispatcher: CoroutineContext
) : ViewModel() {
    private var jobs = emptyArray<Job>()
    private val uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    private val internalEvents = Channel<InternalEvent>(Channel.BUFFERED)
    private val mutableState = MutableStateFlow(initialStateProvider.invoke())
    val state: StateFlow<State> = mutableState
    /**
     * No replay and one extra slot with DROP_OLDEST, so emit never suspends: a slow collector sees
     * only the latest unconsumed effect, and an effect emitted while nothing collects is lost.
     */
    private val mutableEffects = MutableSharedFlow<Effect>(0, 1, BufferOverflow.DROP_OLDEST)
    val effects: SharedFlow<Effect> = mutableEffects

    /**
     * The event loops call this directly with caught exceptions, so it reports failures that never
     * reach a coroutine's uncaught-exception path; it only prints them.
     */
    protected val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("${this::class.simpleName} CoroutineExceptionHandler got $exception")
    }

    /**
     * Although created here, it is cancelled by the first collection in init, because
     * subscriptionCount starts at 0, and is recreated only once state gains a collector.
     */
    protected var scope: CoroutineScope = createChildScope(viewModelScope)
        private set

    /**
     * Launched on viewModelScope rather than scope, so effects can be emitted even while state is
     * unobserved.
     */
    protected fun emitEffect(effect: Effect, context: CoroutineContext = this.uiDispatcher) {
        viewModelScope.launch(context) {
            mutableEffects.emit(effect)
        }
    }

    init {
        // keep the scope alive only while the state is observed
        viewModelScope.launch(eventsDispatcher) {
            // Example: counts 0, 1, 2, 0 map to false, true, true, false; distinctUntilChanged
            // drops the second true, so cancelScope, resetScope and cancelScope each run once.
            mutableState
                .subscriptionCount
                .map { count -> count > 0 } // map count into active/inactive flag
                .distinctUntilChanged() // only react to true<->false changes
                .collect { active ->
                    if (active) {
                        resetScope()
                    } else {
                        cancelScope()
                    }
                }
        }
        // handleUiEvents
        viewModelScope.launch(eventsDispatcher) {
            uiEvents
                .receiveAsFlow()
                .collect { uiEvent ->
                    try {
                        handleUiEvent(
                            uiEvent = uiEvent,
                            state = state.value
                        )
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling viewModelScope stops this collector instead
                        // of being reported and swallowed by the generic catch below.
                        throw e
                    } catch (e: Exception) {
                        exceptionHandler.handleException(coroutineContext, e)
                    }
                    Logger.log("@ --> uiEvent ${uiEvent.toString().trimIndent()}")
                }
        }
        // handleInternalEvents
        viewModelScope.launch(eventsDispatcher) {
            internalEvents
                .receiveAsFlow()
                .scan(initial = initialStateProvider.invoke()) { currentState, newEvent ->
                    try {
                        reduce(newEvent, currentState)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        exceptionHandler.handleException(coroutineContext, e)
                        // A failing reduce keeps the previous state, so later events still fold
                        // onto it.
                        currentState
                    }
                        .also {
                            Logger.log(
                                """
                            --> $currentState
                            @ $newEvent
                            <-- $it
                            """.trimIndent()
                            )
                            Logger.log("--> $currentState")
                        }
                }
                .collect { newState ->
                    launch(uiDispatcher) { mutableState.value = newState }
                }
        }
    }

    /**
     * Wraps a fixed initial state in ConstantStateProvider, so both provider calls yield the same
     * value.
     */
    constructor(
        initialState: State,
        eventsDispatcher: CoroutineContext,
        uiDispatcher: CoroutineContext
    ) : this(
        initialStateProvider = ConstantStateProvider(initialState),
        eventsDispatcher = eventsDispatcher,
        uiDispatcher = uiDispatcher
    )

    /**
     * Events are handled one after another on eventsDispatcher, each with state.value as read when
     * it leaves the channel.
     */
    protected abstract fun handleUiEvent(
        uiEvent: UiEvent,
        state: State
    )

    override fun onCleared() {
        for (job in jobs) job.cancel()
        super.onCleared()
    }

    protected open fun resetScope() {
        // Called when state gains its first collector; the old scope is passed to cancelChildScope
        // before a new child of viewModelScope replaces it.
        cancelChildScope(scope)
        scope = createChildScope(viewModelScope)
    }

    protected open fun cancelScope() {
        cancelChildScope(scope)
    }

    /** The screen's events under the name the screens send them by. */
    fun push(event: UiEvent) = sendUiEvent(event)

    fun sendUiEvent(event: UiEvent) {
        // trySend never suspends, so this can be called from plain UI code; if the channel's
        // buffer is full, the event is not queued.
        uiEvents.trySend(event)
    }

    protected fun sendInternalEvent(event: InternalEvent) {
        internalEvents.trySend(event)
    }

    /**
     * Runs on eventsDispatcher, one event at a time; its result becomes the accumulator for the
     * next event and is then written to state on uiDispatcher.
     */
    protected abstract fun reduce(event: InternalEvent, state: State): State

    class ConstantStateProvider<State>(private val initialState: State) : InitialStateProvider<State> {
        override fun invoke(): State = initialState
    }

    interface InitialStateProvider<State> {
        operator fun invoke(): State
    }
}
