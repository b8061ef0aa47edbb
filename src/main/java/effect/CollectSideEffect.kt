package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands each side effect of the flow to [handler] while the screen is at least started; the
 * collection stops below STARTED and ends when this leaves the composition.
 */
@Composable
fun <T> Flow<T>.CollectSideEffect(handler: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentHandler = rememberUpdatedState(handler)
    LaunchedEffect(this, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { currentHandler.value(it) }
        }
    }
}
