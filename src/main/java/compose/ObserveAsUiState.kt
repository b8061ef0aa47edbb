/*
 * Turns LiveData or StateFlow into Compose State, through either an extension or a plain function.
 * The JvmName annotations keep the JVM names of the overloads apart.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import app.ui.compose.observeAsUiState as observeLiveDataAsUiState

/** A screen's state as Compose state: LiveData through app.ui.compose, a StateFlow collected. */
@Composable
fun <T : Any> LiveData<T>.observeAsUiState(): State<T> = observeLiveDataAsUiState()

@JvmName("observeStateFlowAsUiState")
@Composable
fun <T> StateFlow<T>.observeAsUiState(): State<T> = collectAsState()

/**
 * This function takes the same parameter as the LiveData extension above once compiled, so it
 * needs its own JVM name.
 */
@JvmName("observeLiveDataAsUiStateOf")
@Composable
fun <T : Any> observeAsUiState(state: LiveData<T>): State<T> = state.observeLiveDataAsUiState()

@JvmName("observeStateFlowAsUiStateOf")
@Composable
fun <T> observeAsUiState(state: StateFlow<T>): State<T> = state.collectAsState()
