package commonui

import androidx.annotation.IdRes
import androidx.compose.ui.Modifier

/** Sets the test tag from the entry name of the id resource [resId] (see app.ui.compose). */
fun Modifier.testTagResId(@IdRes resId: Int): Modifier = app.ui.compose.testTagResId(this, resId)
