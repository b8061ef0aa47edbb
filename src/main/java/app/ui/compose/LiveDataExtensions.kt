/*
 * Both overloads turn LiveData into Compose State. They throw IllegalArgumentException when the
 * starting value, either the current value or the given initial, is null.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

@Composable
fun <T : Any> LiveData<T>.observeAsUiState(): State<T> {
    return observeAsState(initial = requireNotNull(value))
}

@Composable
fun <T : Any> LiveData<T>.observeAsUiState(initial: T?): State<T> {
    return observeAsState(initial = requireNotNull(initial))
}
