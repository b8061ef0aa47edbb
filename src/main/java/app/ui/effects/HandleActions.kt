package app.ui.effects

import androidx.compose.runtime.Composable
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow

/** Collects a screen's one-off [effects] while in composition; each goes to [onAction]. */
@Composable
fun <T> HandleActions(effects: Flow<T>, onAction: (T) -> Unit) = effects.CollectEffects(onAction)
