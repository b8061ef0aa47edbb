package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.cancelChildScope
import coroutines.createChildScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

/**
 * Base of the screens' MVI view models: the UI pushes [UiEvent]s, the model handles them
 * ([handleUiEvent]) and answers with [InternalEvent]s, which [reduce] folds into the [State] the UI
 * collects; one-off [Effect]s (navigation, dialogs) go out on [effects].
 *
 * UI events are handled on [workerDispatcher]; internal events are reduced, and the state published,
 * on [reducerDispatcher], one after the other, so [reduce] always sees the latest state. Work
 * launched on [scope] runs only while somebody collects [state]: the scope is created when the
 * first collector arrives ([onUiStateSubscriptionActive]) and cancelled when the last one leaves
 * ([onUiStateSubscriptionInactive]).
 */
abstract class MviViewModel<State, UiEvent, InternalEvent, Effect>(
    initStateProvider: StateProvider<State>,
    private val reducerDispatcher: CoroutineContext,
    private val workerDispatcher: CoroutineContext,
) : ViewModel() {

    /**
     * For a fixed first state: UI events are handled on [uiDispatcher] and internal events reduced on
     * [eventDispatcher].
     */
    constructor(
        initialState: State,
        uiDispatcher: CoroutineContext,
        eventDispatcher: CoroutineContext,
    ) : this(
        initStateProvider = ConstantStateProvider(initialState),
        reducerDispatcher = eventDispatcher,
        workerDispatcher = uiDispatcher,
    )

    private val uiEvents = Channel<UiEvent>(Channel.UNLIMITED)
    private val internalEvents = Channel<InternalEvent>(Channel.UNLIMITED)
    private val mutableState = MutableStateFlow(initStateProvider())
    val state: StateFlow<State> = mutableState

    /**
     * Effects are not replayed: one sent while nobody collects waits until a collector arrives
     * ([emitEffect]); a slow collector gets the newest of those pending (one slot).
     */
    private val mutableEffects = MutableSharedFlow<Effect>(0, 1, BufferOverflow.DROP_OLDEST)
    val effects: SharedFlow<Effect> = mutableEffects

    /** Failures of the model's own coroutines end here and do not crash the app. */
    protected val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception -> onUncaughtException(exception) }

    /** Scope of the work that should run only while the state is observed. */
    protected var scope: CoroutineScope = createChildScope(viewModelScope).also { cancelChildScope(it) }
        private set

    init {
        viewModelScope.launch(reducerDispatcher) {
            mutableState.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .collect { active ->
                    if (active) onUiStateSubscriptionActive() else onUiStateSubscriptionInactive()
                }
        }
        viewModelScope.launch(workerDispatcher) {
            uiEvents.receiveAsFlow().collect { uiEvent ->
                try {
                    handleUiEvent(uiEvent = uiEvent, state = mutableState.value)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onUncaughtException(e)
                }
            }
        }
        viewModelScope.launch(reducerDispatcher) {
            internalEvents.receiveAsFlow().collect { event ->
                try {
                    mutableState.value = reduce(event, mutableState.value)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onUncaughtException(e)
                }
            }
        }
    }

    /** The UI's entry point. */
    fun push(event: UiEvent) {
        sendUiEvent(event)
    }

    fun sendUiEvent(event: UiEvent) {
        uiEvents.trySend(event)
    }

    protected fun sendInternalEvent(event: InternalEvent) {
        internalEvents.trySend(event)
    }

    protected fun emitEffect(effect: Effect) {
        viewModelScope.launch(reducerDispatcher) {
            mutableEffects.subscriptionCount.first { it > 0 }
            mutableEffects.emit(effect)
        }
    }

    protected abstract fun handleUiEvent(uiEvent: UiEvent, state: State)

    protected abstract fun reduce(event: InternalEvent, state: State): State

    /** The first collector of [state] arrived: a fresh [scope] is made. */
    protected open fun onUiStateSubscriptionActive() {
        cancelChildScope(scope)
        scope = createChildScope(viewModelScope)
    }

    /** The last collector of [state] left: the work on [scope] stops. */
    protected open fun onUiStateSubscriptionInactive() {
        cancelChildScope(scope)
    }

    protected open fun onUncaughtException(exception: Throwable) {
        logging.Logger.error("${this::class.simpleName}: uncaught exception", exception)
    }

    /** Gives the first state; called once, when the model is made. */
    fun interface StateProvider<State> {
        operator fun invoke(): State
    }

    private class ConstantStateProvider<State>(private val state: State) : StateProvider<State> {
        override fun invoke(): State = state
    }
}
