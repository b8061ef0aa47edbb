package app.ui.compose

import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

/** The test-tag helpers of TestTagModifiers.kt, for callers that qualify them with its name. */
object TestTagModifiers {

    fun testTagResId(modifier: Modifier, @IdRes resId: Int): Modifier =
        app.ui.compose.testTagResId(modifier, resId)
}

/** Tags the element with the entry name of the [resId] id resource, as [testTagResId] does. */
fun Modifier.withTestTag(@IdRes resId: Int): Modifier = testTagResId(this, resId)

/** The same, under the name the manage-booking button's composable calls it by. */
fun Modifier.WebViewHost(@IdRes resId: Int): Modifier = testTagResId(this, resId)

/** [observeAsUiState] with the value shown until the LiveData emits. */
@Composable
fun <T : Any> LiveData<T>.observeAsUiStateWithInitial(initial: T): State<T> = observeAsUiState(initial)
