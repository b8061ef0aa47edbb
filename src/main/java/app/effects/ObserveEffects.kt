package app.effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import effects.CollectEffects as collectEffects

/** Collects the screen's one-off effects while the caller is in composition (see effects.CollectEffects). */
@Composable
fun <T> Flow<T>.ObserveEffects(onEffect: (T) -> Unit) = collectEffects(onEffect)
