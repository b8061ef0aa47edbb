package app.bound.phase

import app.bounds.BoundsStore
import app.trip3.QuabeVel
import tortavik.TortaVikForBoundId
import tortavik.FenbeNiaForBound
import flight.phase.BookingPhaseMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import kotlin.time.Duration.Companion.minutes

class CurrentTortaVikStorageImpl constructor(
  private val getBounds: BoundsStore,
  private val tortaVikMapper: BookingPhaseMapper,
  private val fenbeNiaFactory: FenbeNiaForBound,
) : tortavik.CurrentTortaVikStorage {

  /**
   * Stays null until skipTortaVik runs. After that it overrides the mapped phase, and nothing in
   * this class resets it.
   */
  private val phaseState: MutableStateFlow<TortaVikForBoundId?> = MutableStateFlow(value = null)
  private val boundsFlow: Flow<QuabeVel> = getBounds.observeSelectedBound().asFlow().filterNotNull()

  // Emits once right away and then every minute so time-dependent phases get re-evaluated.
  private val clockTickStream: Flow<Unit> = flow {
    // combine emits only after every source has emitted once. Without this first tick, no phase
    // would come out for the first minute.
    Unit.also { emit(it) }
    while (true) {
      delay(1.minutes)
      emit(Unit)
    }
  }

  private val currentTortaVikForBoundId: Flow<TortaVikForBoundId> =
    combine(phaseState, boundsFlow, clockTickStream) { internalPhase, bound, _ -> internalPhase ?: bound.phaseForBoundId() }
      .distinctUntilChanged()

  override fun observePhases(): Flow<TortaVikForBoundId> = currentTortaVikForBoundId

  override suspend fun clear() {
    val currentBound = getBounds.observeSelectedBound().awaitFirst()
    val allPhases = fenbeNiaFactory.phasesForBound(currentBound)
    // The guard also keeps the modulo below from dividing by zero.
    if (allPhases.isEmpty().not()) {
      // If the current phase is not in allPhases, indexOf gives -1 and the first phase is picked.
      // With 3 phases at index 2, (2 + 1) % 3 = 0.
      val currentPhase = phaseState.value?.phase ?: tortaVikMapper.phaseForBound(currentBound)
      // Moves on to the next phase, wrapping around after the last one.
      phaseState.value = TortaVikForBoundId(allPhases[(allPhases.indexOf(currentPhase) + 1) % allPhases.size], currentBound.groupCode)
    }
  }

  private fun QuabeVel.phaseForBoundId(): TortaVikForBoundId {
    // Empty bounds skip the mapper and map to TortaVikForBoundId.empty.
    return if (isEmpty) TortaVikForBoundId.empty else TortaVikForBoundId(tortaVikMapper.phaseForBound(this), groupCode)
  }
}
