package app.compose

import androidx.compose.runtime.Composable
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow

/** Written from its caller: runs [onEffect] for each effect the screen's view model emits. */
@Composable
fun <T> CollectEffects(effects: Flow<T>, onEffect: (T) -> Unit) = effects.CollectEffects(onEffect)
