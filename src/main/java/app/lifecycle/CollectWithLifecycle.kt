package app.lifecycle

import androidx.compose.runtime.Composable
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow

/** Hands each effect of the flow to [onEffect] while the composition lives (effects.CollectEffects under the name the feedback dialog calls). */
@Composable
fun <T> CollectWithLifecycle(effects: Flow<T>, onEffect: (T) -> Unit) = effects.CollectEffects(onEffect)
