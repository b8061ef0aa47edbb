package app.res

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.res.StateProvider
import app.res.ValueStateProvider
import scopes.cancelScope
import scopes.childScope

/**
 * [UiEvent] is data coming from the UI,
 * while [State] and [Effect] are data going out.
 */
abstract class MviDelegate<State, in UiEvent, Effect>(
    // Coroutine scope most likely synchronized with VM livecicle, which we will use like a parent scope
    private val viewModelScope: CoroutineScope,
    private val initialStateProvider: StateProvider<State>,
) {

    constructor(viewModelScope: CoroutineScope, initialState: State) : this(
        viewModelScope, ValueStateProvider(initialState)
    )

    /**
     * stateScope is replaced on every restart, so work launched in it lives only while state has
     * collectors.
     */
    protected var stateScope: CoroutineScope = viewModelScope.childScope()
        private set

    // State, which we expose to UI, is "DATA" item.
    // It should be updated only via 'setState()' function.
    // It starts with the value from initialStateProvider.
    private val mutableState = MutableStateFlow(initialStateProvider.invoke())
    val state: StateFlow<State> = mutableState

    init {
        // here we restartCollection and stopCollection depending on active collections of "state"
        viewModelScope.launch {
            // distinctUntilChanged makes this react only to changes between zero and at least one
            // collector. For example, counts 0→1→2→1→0 run stopCollection, then restartCollection,
            // then stopCollection. The first stop comes from the initial count of 0.
            val isStateActiveFlow = mutableState.subscriptionCount
                .map { count -> count > 0 } // map count into active/inactive flag
                .distinctUntilChanged() // only react to true<->false changes

            isStateActiveFlow.collect {
                if (it) {
                    restartCollection()
                } else {
                    stopCollection()
                }
            }
        }
    }

    // Effect, which we expose to UI, is "Event" item.
    // It should be updated only via 'emitEffect()' function.
    // Effects are lost if there are no subscribers.
    // It has an extra buffer of 1, DROP_OLDEST means if the buffer is already full,
    // the oldest element in the buffer is dropped to add new element.
    private val effectChannel = MutableSharedFlow<Effect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val effects: SharedFlow<Effect> = effectChannel

    /**
     * Unless a state is passed, reduce uses the value current at the moment of the call.
     */
    abstract fun reduce(event: UiEvent, state: State = mutableState.value)

    /**
     * With DROP_OLDEST and a buffer of 1, tryEmit always succeeds and never suspends.
     */
    protected fun emitEffect(effect: Effect) {
        effectChannel.tryEmit(effect)
    }

    /**
     * This cancels the scope passed in by the owner, which ends the collector above and every
     * stateScope. The delegate cannot be restarted afterwards.
     */
    fun cancel() {
        viewModelScope.cancel()
    }

    fun resetState() {
        // initialStateProvider is invoked again here, so the reset value can differ from the first
        // one.
        setState(initialStateProvider.invoke())
    }

    protected open fun restartCollection() {
        // The old scope is cancelled before the new one exists, so at most one scope's jobs run.
        stateScope.cancelScope()
        stateScope = viewModelScope.childScope()
    }

    protected open fun stopCollection() {
        stateScope.cancelScope()
    }

    protected open fun setState(state: State) {
        mutableState.value = state
    }

    /**
     * Returns true when the job is null or no longer active.
     */
    protected fun Job?.isNotCancelled() = this?.isActive != true

    // Catch exception and print information about it
    private class ExceptionLogger(
        private val delegate: MviDelegate<*, *, *>,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("${delegate::class.simpleName} CoroutineExceptionHandler got $exception")
        }
    }

    /**
     * This handler only logs. It applies only to coroutines that put it in their context.
     */
    protected val exceptionHandler: CoroutineExceptionHandler = ExceptionLogger(this)
}
