package datasync2

import app.common.lazyNone
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import logging.Logger2
import app.coroutines2.DispatcherProvider

abstract class StateStoreBase<State : Any, Event : Any>(
  coreSchedulers: DispatcherProvider
) {

  protected abstract fun reduce(oldState: State, event: Event): State

  protected abstract fun events(): Flowable<Event>

  protected abstract val initialState: State

  /**
   * Synchronized because clear() may write from the caller's thread while the stream writes on the
   * computation scheduler.
   */
  @get:Synchronized
  @set:Synchronized
  protected lateinit var internalState: State

  protected abstract fun createStateSource(): Single<State>

  private val disposables = CompositeDisposable()

  // Publishes each clear() to the subscribers of that moment only: a subject replaying its last reset
  // handed later subscribers the cleared state after the current one (the flight page's "Last updated
  // Never" after the sync that followed a booking code's login, whose cleaner clears the store).
  private val stateSubject: PublishSubject<State> = PublishSubject.create()

  // Loaded once; a subscriber that comes before the stored state is loaded waits for it.
  private val loadedState = lazyNone { createStateSource().doOnSuccess { internalState = it }.cache() }

  private val stateStreamLazy = lazyNone { buildStateStream(coreSchedulers) }

  private val stateFlowable
    get() = stateStreamLazy.value

  private val stateFlowableLazy = lazyNone { buildStateFlowable() }

  fun getState(): Flowable<State> =
    stateFlowableLazy.value

  @Throws(IOException::class)
  protected abstract fun onNewState(state: State)

  /**
   * Pushes the default state to current subscribers through the subject; the event stream keeps
   * running and reduces from this value next.
   */
  fun clear() {
    synchronized(this) {
      internalState = initialState
    }
    stateSubject.onNext(initialState)
  }

  // Loads the stored state, then reduces incoming events into it; connected once and kept alive.
  private fun buildStateStream(coreSchedulers: DispatcherProvider): Flowable<State> {
    // Events are subscribed only after the stored state is assigned, so reduce never sees an unset
    // internalState. A failed load errors the shared stream.
    val connectable = loadedState.value.ignoreElement()
        .andThen(events().observeOn(coreSchedulers.computation()))
        .doOnNext { Logger2.log("#syncState event: $it") }
        .map {
          synchronized(this@StateStoreBase) {
            internalState = reduce(internalState, it)
            internalState
          }
        }
        .doOnNext {
          // A throw here terminates the shared stream for every subscriber.
          onNewState(it)
          Logger2.log("New #syncState: $it")
        }
        .publish()
    // Connected on first access, so events are reduced even while nobody subscribes.
    disposables += connectable.connect()
    return connectable.hide()
  }

  /**
   * A new subscriber gets the current state first, then later reduced states, plus any clear()
   * resets.
   */
  private fun buildStateFlowable(): Flowable<State> = loadedState.value
      .map { internalState }.toFlowable()
      .concatWith(stateFlowable)
      .mergeWith(stateSubject.toFlowable(BackpressureStrategy.LATEST))
}
