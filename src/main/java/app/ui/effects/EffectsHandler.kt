package app.ui.effects

import androidx.compose.runtime.Composable
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow

/** Written from its caller: runs [onEffect] for each effect the screen's view model emits. */
@Composable
fun <T> EffectsHandler(effects: Flow<T>, onEffect: (T) -> Unit) = CollectEffects(effects, onEffect)
