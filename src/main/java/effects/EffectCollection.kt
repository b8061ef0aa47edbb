package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Collects a screen's one-off effects while the calling composable is in composition: collection
 * starts when it enters and stops when it leaves (or the flow changes); each effect goes to the
 * latest [onEffect].
 */
@Composable
fun <T> Flow<T>.CollectEffects(onEffect: (T) -> Unit) {
    val handler = rememberUpdatedState(onEffect)
    LaunchedEffect(this) {
        collect { handler.value(it) }
    }
}

/** The same collection with the flow passed as an argument. */
@JvmName("collectEffectsOf")
@Composable
fun <T> CollectEffects(effects: Flow<T>, onEffect: (T) -> Unit) = effects.CollectEffects(onEffect)

@Composable
fun <T> Flow<T>.CollectEffect(onEffect: (T) -> Unit) = CollectEffects(onEffect)

@Composable
fun <T> Flow<T>.collectInLaunchedEffect(onEffect: (T) -> Unit) = CollectEffects(onEffect)

@Composable
fun <T> EffectCollector(effects: Flow<T>, onEffect: (T) -> Unit) = effects.CollectEffects(onEffect)

/**
 * Collects [effects] while in composition; a change of [stopObservingTrigger] ends the running
 * collection and starts a new one.
 */
@Composable
fun <T> ObserveEffects(effects: Flow<T>, stopObservingTrigger: Any?, onEffect: (T) -> Unit) {
    val handler = rememberUpdatedState(onEffect)
    LaunchedEffect(effects, stopObservingTrigger) {
        effects.collect { handler.value(it) }
    }
}

/** [CollectEffects] under the name the message center uses: each effect goes to [handler]. */
@Composable
fun <T> Flow<T>.observeEffects(handler: (T) -> Unit) = CollectEffects(handler)
